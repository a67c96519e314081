/*
 * Describes one parcel of an order by combining the action box, courier and last delivery status
 * DTOs; Moshi leaves any of its fields null when that key is absent.
 */
package de.quatadex.app.domain.clean.dto.parcel

import com.squareup.moshi.Json

data class ParcelDetailResponseDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "tracking_number")
    val trackingNumber: String?,
    @Json(name = "actionBox")
    val actionBox: ActionBoxResponseDto?,
    @Json(name = "courier")
    val courier: CourierResponseDto?,
    @Json(name = "last_delivery_status")
    val lastDeliveryStatus: LastDeliveryStatusResponseDto?,
    @Json(name = "deliveryLocation")
    val deliveryLocation: String?,
)
