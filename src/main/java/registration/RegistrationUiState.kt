/*
 * Registration screen state. validationBoxColor holds a colour resource id and stays null until it
 * is set.
 */
package registration

import androidx.annotation.ColorRes

data class RegistrationUiState(
    val showLoading: Boolean = false,
    val redirectVisibility: Boolean = false,
    val isValidationFailed: Boolean = false,
    val validationErrorText: String = "",
    @ColorRes val validationBoxColor: Int? = null
)
