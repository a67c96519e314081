/*
 * Bundles orders with a totalCount that is stored separately and not computed from the list.
 */
package de.quatadex.app.domain.models.refactor.order

data class OrderList(
    val orders: List<Order>,
    val totalCount: Int
)
