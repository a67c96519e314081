/*
 * Immutable record of one discount, pairing a gross Double amount with promotion identifiers.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class Discounts(
    val discountId: String,
    val discountValueGross: Double,
    val promotionIdentifier: String,
    val promotionType: String,
    val promotionItemNumber: String
)
