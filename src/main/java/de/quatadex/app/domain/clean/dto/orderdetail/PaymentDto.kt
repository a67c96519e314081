/*
 * Holds one payment of an order detail, mapped from JSON by Moshi; absent or null keys leave a
 * field null.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class PaymentDto(
    @Json(name = "type") val type: String?,
    @Json(name = "payment_transaction_id") val paymentTransactionId: String?,
    @Json(name = "value") val value: Double?,
    @Json(name = "payment_provider_data") val paymentProviderData: PaymentProviderDataDto?
) : Serializable
