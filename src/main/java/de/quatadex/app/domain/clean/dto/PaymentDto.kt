/*
 * One payment from JSON: the amount as text and the payment method, both null when missing.
 */
package de.quatadex.app.domain.clean.dto

import com.squareup.moshi.Json
import java.io.Serializable

data class PaymentDto(
        @Json(name = "amount") val amount: String?,
        @Json(name = "paymentMethod") val paymentMethod: String?
) : Serializable
