/*
 * Holds the editable address form's values as plain strings; loadAddressCoroutine fills a missing
 * company or phone with empty strings.
 */
package app.editaddress

data class EditAddressUiModel(
    val salutation: String,
    val firstName: String,
    val lastName: String,
    val company: String,
    val vatIdNumber: String,
    val street: String,
    val houseNumber: String,
    val zipCode: String,
    val city: String,
    val additionalDetails: String,
    val countryCode: String,
    val phoneNumber: String,
)
