/*
 * Builds a ParcelDetail for one order from a parcel detail response: the last delivery status code
 * becomes a DetailStatus, which is then folded into a coarser OverviewStatus, and the action box
 * becomes a ParcelUpdate with a type, labels and a display date. Missing text fields default to
 * empty strings, so the model gets no nulls for them. The private helpers are called only from map
 * and hold no state.
 */
package de.quatadex.app.domain.clean.mappers.parcel

import de.quatadex.app.domain.clean.dto.parcel.ActionBoxInfoResponseDto
import de.quatadex.app.domain.clean.dto.parcel.ParcelDetailResponseDto
import rentemex.DetailStatus
import rentemex.OverviewStatus
import rentemex.ParcelDetail
import rentemex.ParcelUpdate
import rentemex.ParcelUpdateType

object MapperParcelDetailResponseDtoToModel {

    fun map(orderId: String, from: ParcelDetailResponseDto): ParcelDetail {
        // The status is computed once, so overviewStatusType is always derived from the same value
        // stored in detailStatusType.
        val detailStatus = MapperOrderDetailParcelStatusDtoToModel.map(
            from.lastDeliveryStatus?.code
        )

        return ParcelDetail(
            id = from.id ?: "",
            orderId = orderId,
            trackingNumber = from.trackingNumber ?: "",
            trackingUrl = from.courier?.trackingUrl ?: "",
            courier = from.courier?.prettyName ?: "",
            overviewStatusType = detailStatus.map(),
            detailStatusType = detailStatus,
            deliveryStatusDetail = from.lastDeliveryStatus?.statusDetails ?: "",
            parcelUpdate = ParcelUpdate(
                type = map(from.actionBox?.type),
                label = from.actionBox?.label ?: "",
                servicePluginLabel = from.actionBox?.servicePluginLabel ?: "",
                date = parseDateToFormattedDate(from.actionBox?.info)
            )
        )
    }

    /**
     * Returns a display date only when all three parts are present, for example dayOfWeek "Fri",
     * dateOfMonth 12 and month "March" give "Fri, 12. March"; if any part is null the whole date
     * is empty rather than partial.
     */
    private fun parseDateToFormattedDate(infoDto: ActionBoxInfoResponseDto?): String {

        return when {
            infoDto == null -> {
                return ""
            }

            infoDto.dateOfMonth == null -> {
                return ""
            }
            infoDto.dayOfWeek == null -> {
                return ""
            }
            infoDto.month == null -> {
                return ""
            }

            else -> "${infoDto.dayOfWeek}, ${infoDto.dateOfMonth}. ${infoDto.month}"

        }
    }

    /**
     * Folds nine detail states into four overview states, so STATUS_UNKNOWN shows as IN_WORK
     * rather than as a failure. The when has no else, so adding a DetailStatus value stops this
     * from compiling until it gets a branch.
     */
    private fun DetailStatus.map(): OverviewStatus {
        return when (this) {
            DetailStatus.ORDER_CANCELLED -> OverviewStatus.DELIVERY_FAILED
            DetailStatus.PARCEL_PICKUP_READY -> OverviewStatus.PARCEL_ON_ROAD
            DetailStatus.IN_DELIVERY -> OverviewStatus.PARCEL_ON_ROAD
            DetailStatus.DELIVERY_FAILED -> OverviewStatus.DELIVERY_FAILED
            DetailStatus.SHIPPING_CONFIRMATION -> OverviewStatus.PARCEL_ON_ROAD
            DetailStatus.PARCEL_DELIVERED -> OverviewStatus.PARCEL_DELIVERED
            DetailStatus.IN_WORK -> OverviewStatus.IN_WORK
            DetailStatus.STATUS_UNKNOWN -> OverviewStatus.IN_WORK
            DetailStatus.PARCEL_DELAYED -> OverviewStatus.PARCEL_ON_ROAD
        }
    }

    /**
     * This overload is picked by its single nullable argument, the action box type; keys are exact
     * and case-sensitive, and null or unlisted types give UNKNOWN.
     */
    private fun map(from: String?): ParcelUpdateType {
        return when (from) {
            "returned-AddressIssue" -> ParcelUpdateType.RETURNED_ADDRESS_ISSUE
            "pickup-location-unknown" -> ParcelUpdateType.PICKUP_LOCATION_UNKNOWN
            "order-processed" -> ParcelUpdateType.ORDER_PROCESSED
            "vote-courier" -> ParcelUpdateType.VOTE_COURIER
            "returned-CustomerRefusal" -> ParcelUpdateType.RETURNED_CUSTOMER_REFUSAL
            "pickup-location" -> ParcelUpdateType.PICKUP_LOCATION
            "next-action" -> ParcelUpdateType.NEXT_ACTION
            "returned" -> ParcelUpdateType.RETURNED
            "returned-NotCollected" -> ParcelUpdateType.RETURNED_NOT_COLLECTED
            "live-tracking" -> ParcelUpdateType.LIVE_TRACKING
            "prediction" -> ParcelUpdateType.PREDICTION
            else -> ParcelUpdateType.UNKNOWN
        }
    }
}
