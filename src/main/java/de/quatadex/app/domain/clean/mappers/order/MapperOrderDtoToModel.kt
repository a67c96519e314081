/*
 * Turns an order-list DTO into an Order. The ids default to empty strings and the totals pass
 * through unchanged. The order date stays null when missing. Each item info goes through
 * MapperOrderItemInfoDtoToModel, and a null list becomes empty.
 */
package de.quatadex.app.domain.clean.mappers.order

import de.quatadex.app.domain.clean.dto.order.OrderDto
import de.quatadex.app.domain.models.refactor.order.Order
import dateutil.toCalendar

object MapperOrderDtoToModel {

    fun map(from: OrderDto): Order {
        return with(from) {
            Order(
                orderId = orderId.orEmpty(),
                orderNumber = orderNumber.orEmpty(),
                orderDate = orderDate?.toCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                grandTotalGross = grandTotalGross,
                grandTotalNet = grandTotalNet,
                itemInformation = itemInformations
                    ?.map { MapperOrderItemInfoDtoToModel.map(it) }
                    .orEmpty()
            )
        }
    }
}
