/*
 * Holds one order's identifiers, optional date, gross and net totals, and item images.
 */
package de.quatadex.app.domain.models.refactor.order

import java.util.Calendar

data class Order(
    val orderId: String,
    val orderNumber: String,
    val orderDate: Calendar?,
    val grandTotalGross: Double,
    val grandTotalNet: Double,
    val itemInformation: List<OrderItemInfo>
)
