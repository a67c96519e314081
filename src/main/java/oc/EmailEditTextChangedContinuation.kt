/*
 * Clears the email validation error when the email text changes, restoring the neutral box colour
 * and an empty message.
 */
package oc

import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountViewModel

fun emailEditTextChanged(model: LoginToAccountViewModel) {
    model.uiState.value = model.uiState.value.copy(
        isValidationFailed = false,
        validationErrorText = "",
        validationBoxColor = R.color.french_grey
    )
}
