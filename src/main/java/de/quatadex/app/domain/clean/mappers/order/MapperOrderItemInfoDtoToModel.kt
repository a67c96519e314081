/*
 * Maps an order item info DTO to OrderItemInfo and replaces a null thumbnail or image URL with an
 * empty string. MapperOrderDtoToModel calls it once for each item.
 */
package de.quatadex.app.domain.clean.mappers.order

import de.quatadex.app.domain.clean.dto.order.OrderItemInfoDto
import de.quatadex.app.domain.models.refactor.order.OrderItemInfo

object MapperOrderItemInfoDtoToModel {

    fun map(from: OrderItemInfoDto): OrderItemInfo {
        return with(from) {
            OrderItemInfo(
                thumbnailUrl = thumbnailUrl.orEmpty(),
                imageUrl = imageUrl.orEmpty()
            )
        }
    }
}
