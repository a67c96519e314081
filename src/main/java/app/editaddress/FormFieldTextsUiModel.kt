/*
 * Holds the text of each address form field. Every field defaults to an empty string, so a new
 * instance is a blank form.
 */
package app.editaddress

data class FormFieldTextsUiModel(
    val firstName: String = "",
    val lastName: String = "",
    val editFirmaName: String = "",
    val editCompanyVat: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val zipCode: String = "",
    val city: String = "",
    val phoneNumber: String = "",
    val optionalAddress: String = "",
    val country: String = ""
)
