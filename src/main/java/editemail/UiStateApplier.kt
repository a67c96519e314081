/*
 * Applies each ChangeEmailUiState from the view model flow to the fragment's email and password
 * binding. The error flag switches the password field between an error look (selected, focused,
 * red stroke, helper text, button disabled) and a normal look (grey stroke, empty helper text,
 * button enabled). The two clear flags then empty their fields, each on its own.
 */
package editemail

import androidx.core.content.ContextCompat
import app.binding.EmailPasswordBinding
import de.quatadex.app.R
import de.quatadex.app.features.account.editemail.ChangeEmailFragment
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
class UiStateApplier(
    private val fragment: ChangeEmailFragment
) : FlowCollector<ChangeEmailUiState> {

    /**
     * The binding is read fresh and cast on each access, so this throws ClassCastException if the
     * fragment's binding has another type.
     */
    private val binding: EmailPasswordBinding
        get() = fragment.binding as EmailPasswordBinding

    override suspend fun emit(value: ChangeEmailUiState) {
        if (value.showErrorInInputs) {
            with(binding.passwordEditText) {
                this.isSelected = true
                this.requestFocus()
            }
            val color = ContextCompat.getColor(fragment.requireContext(), R.color.semantic_red)
                binding.passwordLayout.setBoxStrokeColor(color)
                binding.passwordLayout.helperText = fragment.getString(R.string.account_new_email_format_not_correct)
                binding.changeButton.isEnabled = false
        } else {
            binding.passwordEditText.isSelected = false
            binding.passwordLayout.helperText = ""

            val color = ContextCompat.getColor(fragment.requireContext(), R.color.french_grey)

            binding.passwordLayout.setBoxStrokeColor(color)
            binding.changeButton.isEnabled = true
        }
        if (value.clearPassword) {
            binding.passwordEditText.setText("")
        }
        if (value.clearEmail) {
            binding.emailEditText.setText("")
        }
    }
}
