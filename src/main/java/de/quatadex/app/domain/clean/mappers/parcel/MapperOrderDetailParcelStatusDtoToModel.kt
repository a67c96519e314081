/*
 * Reduces a parcel status code to a DetailStatus through an exact, case-sensitive string table in
 * which many codes share one result.
 */
package de.quatadex.app.domain.clean.mappers.parcel

import rentemex.DetailStatus

object MapperOrderDetailParcelStatusDtoToModel {

    fun map(from: String?): DetailStatus {
        // Codes are grouped by what the customer sees: "FailedAttemptFirst" and
        // "FailedAttemptSecond" stay IN_DELIVERY but "FailedAttemptFinal" becomes DELIVERY_FAILED,
        // "PickupReadyToday" is PARCEL_PICKUP_READY while "PickupReadyNextDay" is IN_DELIVERY, and
        // "Return" and "ReturnWarning" land in different states; the casing differs between the
        // "PickupReady" and "PickUp" keys, so both must be matched as written.
        return when (from) {
            "Cancelled" -> DetailStatus.ORDER_CANCELLED
            "Stored" -> DetailStatus.PARCEL_PICKUP_READY
            "FailedAttemptSecond" -> DetailStatus.IN_DELIVERY
            "FailedAttemptFinal" -> DetailStatus.DELIVERY_FAILED
            "FailedAttemptFirst" -> DetailStatus.IN_DELIVERY
            "Return" -> DetailStatus.DELIVERY_FAILED
            "CustomsIn" -> DetailStatus.SHIPPING_CONFIRMATION
            "None" -> DetailStatus.STATUS_UNKNOWN
            "InTransit" -> DetailStatus.SHIPPING_CONFIRMATION
            "OutForDelivery" -> DetailStatus.IN_DELIVERY
            "PartiallyDelivered" -> DetailStatus.IN_DELIVERY
            "InboundScan" -> DetailStatus.SHIPPING_CONFIRMATION
            "DestinationDeliveryCenter" -> DetailStatus.SHIPPING_CONFIRMATION
            "DestinationDeliveryDepot" -> DetailStatus.SHIPPING_CONFIRMATION
            "Delivered" -> DetailStatus.PARCEL_DELIVERED
            "ImportHub" -> DetailStatus.SHIPPING_CONFIRMATION
            "Scheduled" -> DetailStatus.SHIPPING_CONFIRMATION
            "ExportHub" -> DetailStatus.SHIPPING_CONFIRMATION
            "CustomsReleased" -> DetailStatus.SHIPPING_CONFIRMATION
            "PickupReadyToday" -> DetailStatus.PARCEL_PICKUP_READY
            "PickupReadyNextDay" -> DetailStatus.IN_DELIVERY
            "ReturnWarning" -> DetailStatus.PARCEL_PICKUP_READY
            "InterimHaul" -> DetailStatus.SHIPPING_CONFIRMATION
            "Rerouted" -> DetailStatus.PARCEL_DELAYED
            "Upgrade" -> DetailStatus.IN_WORK
            "PickUpScheduled" -> DetailStatus.IN_WORK
            "Ignore" -> DetailStatus.IN_WORK
            "OrderProcessed" -> DetailStatus.IN_WORK
            "InternalStatus" -> DetailStatus.IN_WORK
            "PickUpPlanned" -> DetailStatus.IN_WORK
            "Exception" -> DetailStatus.STATUS_UNKNOWN
            "Pending" -> DetailStatus.IN_WORK

            else -> {
                // A null code, any unlisted code, "None" and "Exception" all end here as
                // STATUS_UNKNOWN, which the parcel detail mapper later shows as IN_WORK.
                DetailStatus.STATUS_UNKNOWN
            }
        }
    }
}
