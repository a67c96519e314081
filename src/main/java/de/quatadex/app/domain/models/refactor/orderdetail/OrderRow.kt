/*
 * One order line: sku, name, quantity, image URL and its SumValues totals.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class OrderRow(
    val sku: String,
    val name: String,
    val quantity: Int,
    val sumValues: SumValues,
    val imageUrl: String
)
