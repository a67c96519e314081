package parcel

import app.network.call.CallResult
import rentemex.OverviewStatus

/**
 * The overview status of an order's parcel tracking: that of its first parcel, null when the
 * order has no parcel yet.
 */
class GetOrderParcelOverviewStatusUseCase(private val repository: ParcelRepository) {
    suspend operator fun invoke(orderNumber: String): CallResult<OverviewStatus?> =
        when (val result = repository.fetchParcels(orderNumber)) {
            is CallResult.Success -> CallResult.Success(result.value?.firstOrNull()?.overviewStatusType)
            is CallResult.Failure -> result
        }
}
