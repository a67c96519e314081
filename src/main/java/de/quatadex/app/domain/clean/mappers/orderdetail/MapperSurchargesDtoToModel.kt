/*
 * Copies surcharge values from a possibly null DTO into a Surcharges model.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import appsupport.doubleOrZero
import de.quatadex.app.domain.clean.dto.orderdetail.SurchargesDto
import de.quatadex.app.domain.models.refactor.orderdetail.Surcharges

object MapperSurchargesDtoToModel {
    fun map(from: SurchargesDto?): Surcharges {
        // Every field keeps its string with an empty-string fallback except paymentNet, the only
        // one passed through doubleOrZero, so gross and net payment arrive in different types.
        return Surcharges(
            depositGross = from?.depositGross ?: "",
            depositNet = from?.depositNet ?: "",

            bulkyGoodsGross = from?.bulkyGoodsGross ?: "",
            bulkyGoodsNet = from?.bulkyGoodsNet ?: "",

            riskyGoodsGross = from?.riskyGoodsGross ?: "",
            riskyGoodsNet = from?.riskyGoodsNet ?: "",

            paymentGross = from?.paymentGross ?: "",
            paymentNet = from?.paymentNet.doubleOrZero()
        )
    }
}
