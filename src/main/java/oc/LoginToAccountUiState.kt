/*
 * Holds the login screen's display state. The secondary constructor builds the initial state with
 * loading off, no validation error and an empty message.
 */
package oc

data class LoginToAccountUiState(
    val showLoading: Boolean,
    val redirectVisibility: Boolean,
    val isValidationFailed: Boolean,
    val validationErrorText: String,
    val validationBoxColor: Int?
) {

    constructor(
        redirectVisibility: Boolean, validationBoxColor: Int?
    ) : this(
        showLoading = false,
        redirectVisibility = redirectVisibility,
        isValidationFailed = false,
        validationErrorText = "",
        validationBoxColor = validationBoxColor
    )
}
