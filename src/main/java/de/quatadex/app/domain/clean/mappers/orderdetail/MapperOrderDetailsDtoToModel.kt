/*
 * Builds the top-level OrderDetails from a nullable DTO. The header is delegated to
 * MapperOrderHeaderDtoToModel and each row to MapperOrderRowDtoToModel. A null DTO still yields a
 * header built from null and an empty row list.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.OrderDetailsDto
import de.quatadex.app.domain.models.refactor.orderdetail.OrderDetails

object MapperOrderDetailsDtoToModel {

    fun map(from: OrderDetailsDto?): OrderDetails {
        return with(from) {
            OrderDetails(
                version = this?.version.orEmpty(),
                orderHeader = MapperOrderHeaderDtoToModel.map(this?.orderHeader),
                orderRows = this?.orderRows?.map { MapperOrderRowDtoToModel.map(it) }.orEmpty()
            )
        }
    }
}
