/*
 * Holds the display fields of one postal address, compared by value.
 */
package app.orders.addresses

data class AddressUiModel(
    val customerName: String,
    val street: String,
    val city: String,
    val zipCode: String,
    val countryName: String
)
