/*
 * Holds one error text per address form field; every text defaults to an empty string, so the
 * no-argument constructor yields all-empty messages.
 */
package app.editaddress

data class FormFieldErrorMessagesUiModel(
    val firstName: String = "",
    val lastName: String = "",
    val editFirmaName: String = "",
    val editCompanyVat: String = "",
    val street: String = "",
    val houseNumber: String = "",
    val zipCode: String = "",
    val city: String = "",
    val country: String = "",
    val phoneNumber: String = "",
    val optionalAddress: String = ""
)
