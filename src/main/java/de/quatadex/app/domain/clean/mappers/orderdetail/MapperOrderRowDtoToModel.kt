/*
 * Maps one order row of an order detail. sku, name and imageUrl default to empty strings, and
 * quantity is converted with intOrZero. The row's sum values are delegated to
 * MapperSumValuesDtoToModel, and MapperOrderDetailsDtoToModel calls this mapper once per row.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.OrderRowDto
import de.quatadex.app.domain.models.refactor.orderdetail.OrderRow
import appsupport.intOrZero

object MapperOrderRowDtoToModel {

    fun map(from: OrderRowDto?): OrderRow {
        return with(from) {
            OrderRow(
                sku = this?.sku.orEmpty(),
                name = this?.name.orEmpty(),
                quantity = this?.quantity.intOrZero(),
                sumValues = MapperSumValuesDtoToModel.map(this?.sumValues),
                imageUrl = this?.imageUrl.orEmpty()
            )
        }
    }
}
