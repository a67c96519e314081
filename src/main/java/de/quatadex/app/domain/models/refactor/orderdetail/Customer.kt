/*
 * Immutable customer record for an order: identifiers, type, email, VAT ID and segments, every
 * field non-null.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class Customer(
    val contactId: String,
    val customerId: String,
    val customerType: String,
    val customerNumber: String,
    val customerNumberCore: String,
    val customerEmail: String,
    val vatTaxId: String,
    val customerSegment: List<String>,
    val taxNumberValid: String
)
