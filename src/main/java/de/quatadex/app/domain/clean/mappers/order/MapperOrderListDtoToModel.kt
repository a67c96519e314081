/*
 * Maps a paged order list DTO. Each order goes through MapperOrderDtoToModel, and a null orders
 * list becomes empty. totalCount is converted with intOrZero.
 */
package de.quatadex.app.domain.clean.mappers.order

import de.quatadex.app.domain.clean.dto.order.OrderListDto
import de.quatadex.app.domain.models.refactor.order.OrderList
import appsupport.intOrZero

object MapperOrderListDtoToModel {

    fun map(from: OrderListDto): OrderList {
        return with(from) {
            OrderList(
                orders = orders?.map { MapperOrderDtoToModel.map(it) }.orEmpty(),
                totalCount = totalCount.intOrZero()
            )
        }
    }
}
