/*
 * Immutable state of the personal data form, replaced through copy inside mutableState.update.
 */
package personaldata

/**
 * The defaults leave every text field empty and every flag false, and the date picker writes
 * birthday as yyyy-MM-dd.
 */
data class PersonalDataUiState(
    val isLoading: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val birthday: String = "",
    val phone: String = "",
    val isMaleRadioButtonChecked: Boolean = false,
    val isFemaleRadioButtonChecked: Boolean = false,
    val showFirstNameWarning: Boolean = false,
    val showLastNameWarning: Boolean = false,
    val showEmailWarning: Boolean = false,
    val showBirthDateWarning: Boolean = false,
    val showPhoneWarning: Boolean = false
)
