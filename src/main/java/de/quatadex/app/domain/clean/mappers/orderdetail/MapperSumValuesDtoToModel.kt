/*
 * Builds a SumValues model from a possibly null order-detail sum DTO, copying field by field with
 * no arithmetic between fields.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import appsupport.doubleOrZero
import de.quatadex.app.domain.clean.dto.orderdetail.SumValuesDto
import de.quatadex.app.domain.models.refactor.orderdetail.SumValues

object MapperSumValuesDtoToModel {

    fun map(from: SumValuesDto?): SumValues {
        // Goods value, total discounted and discount fields go through doubleOrZero, while
        // deposit, bulky goods, risky goods and exchange part fields stay strings that become
        // empty when missing; a null DTO reaches every field as null through the safe calls.
        return SumValues(
            goodsValueNet = from?.goodsValueNet.doubleOrZero(),
            goodsValueGross = from?.goodsValueGross.doubleOrZero(),

            depositGross = from?.depositGross ?: "",
            depositNet = from?.depositNet ?: "",

            bulkyGoodsGross = from?.bulkyGoodsGross ?: "",
            bulkyGoodsNet = from?.bulkyGoodsNet ?: "",

            riskyGoodsGross = from?.riskyGoodsGross ?: "",
            riskyGoodsNet = from?.riskyGoodsNet ?: "",

            totalDiscountedNet = from?.totalDiscountedNet.doubleOrZero(),
            totalDiscountedGross = from?.totalDiscountedGross.doubleOrZero(),

            discountGross = from?.discountGross.doubleOrZero(),
            discountNet = from?.discountNet.doubleOrZero(),

            exchangePartValueGross = from?.exchangePartValueGross ?: "",
            exchangePartValueNet = from?.exchangePartValueNet ?: ""
        )
    }
}
