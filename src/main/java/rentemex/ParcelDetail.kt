/*
 * Immutable parcel record for an order, carrying both status enums and one ParcelUpdate; the
 * tracking fields may be null.
 */
package rentemex

data class ParcelDetail(
    val id: String,
    val orderId: String,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val courier: String?,
    val overviewStatusType: OverviewStatus,
    val detailStatusType: DetailStatus,
    val deliveryStatusDetail: String?,
    val parcelUpdate: ParcelUpdate,
)
