/*
 * Watches the email field and clears the input error flag in the view model state once the text is
 * non-empty. The before and after callbacks do nothing.
 */
package editemail

import android.text.Editable
import android.text.TextWatcher
import de.quatadex.app.features.account.editemail.ChangeEmailFragment
import kotlinx.coroutines.flow.update

@Suppress("EXPERIMENTAL_API_USAGE")
class EmailTextWatcher(
    private val fragment: ChangeEmailFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModel
        val text = s.toString()
        // Empty text leaves the flag as it was, so clearing the field neither shows nor hides the
        // error.
        if (text.isNotEmpty()) {
            viewModel._stateFlow.update { it.copy(showErrorInInputs = false) }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing
    }
}
