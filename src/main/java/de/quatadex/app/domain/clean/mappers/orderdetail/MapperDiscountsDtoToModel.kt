/*
 * Maps a nullable discount DTO to Discounts. Absent text fields become empty strings, and
 * discountValueGross is converted with doubleOrZero. MapperOrderHeaderDtoToModel applies this
 * mapper to each entry of the header's discount list.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.DiscountsDto
import de.quatadex.app.domain.models.refactor.orderdetail.Discounts
import appsupport.doubleOrZero

object MapperDiscountsDtoToModel {

    fun map(from: DiscountsDto?): Discounts {
        return with(from) {
            Discounts(
                discountId = this?.discountId.orEmpty(),
                discountValueGross = this?.discountValueGross.doubleOrZero(),
                promotionIdentifier = this?.promotionIdentifier.orEmpty(),
                promotionType = this?.promotionType.orEmpty(),
                promotionItemNumber = this?.promotionItemNumber.orEmpty()
            )
        }
    }
}
