/*
 * Root of an order: a version string, one header and its rows.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class OrderDetails(
    val version: String,
    val orderHeader: OrderHeader,
    val orderRows: List<OrderRow>
)
