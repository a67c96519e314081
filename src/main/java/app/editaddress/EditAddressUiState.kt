/*
 * Snapshot of the edit-address screen state; every field has a default, so EditAddressUiState()
 * starts with hasSavedAddress false and an empty country name.
 */
package app.editaddress

data class EditAddressUiState(
    val formFieldErrorMessagesUiModel: FormFieldErrorMessagesUiModel = FormFieldErrorMessagesUiModel(),
    val formFieldTextsUiModel: FormFieldTextsUiModel = FormFieldTextsUiModel(),
    val radioGroupUiModel: RadioGroupUiModel = RadioGroupUiModel(),
    val hasSavedAddress: Boolean = false,
    val selectedCountryName: String = "",
)
