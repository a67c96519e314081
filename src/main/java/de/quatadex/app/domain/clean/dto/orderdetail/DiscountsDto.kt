/*
 * Describes one discount on an order detail, read from JSON through Moshi using the @Json key
 * names.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class DiscountsDto(
    @Json(name = "discount_id") val discountId: String?,
    @Json(name = "discount_value_gross") val discountValueGross: Double?,
    @Json(name = "promotion_identifier") val promotionIdentifier: String?,
    @Json(name = "promotion_type") val promotionType: String?,
    @Json(name = "promotion_item_number") val promotionItemNumber: String?,
) : Serializable
