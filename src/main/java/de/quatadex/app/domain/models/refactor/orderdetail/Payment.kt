/*
 * A payment on the order, given by its type and amount.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class Payment(
    val type: String,
    val value: Double
)
