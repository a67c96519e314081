/*
 * Holds which of the three radio buttons are checked; all are unchecked by default.
 */
package app.editaddress

data class RadioGroupUiModel(
    val manRadioButton: Boolean = false,
    val womanRadioButton: Boolean = false,
    val companyRadioButton: Boolean = false
)
