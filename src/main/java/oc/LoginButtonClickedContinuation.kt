/*
 * Marks the email as invalid when login is clicked, setting the format error text from resources
 * and a red validation box.
 */
package oc

import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountViewModel

fun loginButtonClicked(model: LoginToAccountViewModel) {
    model.uiState.value = model.uiState.value.copy(
        isValidationFailed = true,
        validationErrorText = model.resourceProvider.getString(
            R.string.account_email_format_not_correct
        ),
        validationBoxColor = R.color.semantic_red
    )
}
