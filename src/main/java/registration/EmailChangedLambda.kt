/*
 * Resets the registration validation display when the email changes. It turns the failure flag
 * off, empties the error text and sets the box colour back to french_grey, keeping the other state
 * fields.
 */
package registration

import de.quatadex.app.R
import de.quatadex.app.features.account.registration.RegistrationViewModel

class EmailChangedLambda(private val viewModel: RegistrationViewModel) {

    suspend fun emailChanged() {
        viewModel._colorState.emit(
            viewModel._colorState.value.copy(
                isValidationFailed = false,
                validationErrorText = "",
                validationBoxColor = R.color.french_grey
            )
        )
    }
}
