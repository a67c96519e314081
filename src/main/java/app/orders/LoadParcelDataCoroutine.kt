/*
 * Fetches the parcel overview status for one order and writes matching localized text into that
 * order's list item. The selected-order state is updated with true before the fetch and with false
 * after it. Any status outside the four known values, null included, shows the fetch-error text.
 */
package app.orders

import app.click.OrderUiModel
import app.network.call.getOrNull
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.order.Order
import de.quatadex.app.features.account.orders.OrderListViewModel
import kotlinx.coroutines.flow.update
import rentemex.OverviewStatus

suspend fun OrderListViewModel.loadParcelData(order: Order) {
    stateFlow.update { updateSelectedOrder(it, order.orderId, true) }
    // This suspends until the use case returns. The state changes on either side of it are
    // separate updates.
    val parcelStatusModel = getOrderParcelOverviewStatusUseCase(order.orderNumber).getOrNull()

    // Replace the matching order item with a copy carrying the resolved parcel status text
    stateFlow.update { state ->
        val orderModel = state.itemList.filterIsInstance<OrderUiModel>()
            .firstOrNull { it.orderId == order.orderId }
        // If the order is no longer in the list, the state is left unchanged. The flag is still
        // reset with false at the end.
        if (orderModel != null) {
            val index = state.itemList.indexOf(orderModel)
            val parcelStatus = when (parcelStatusModel) {
                OverviewStatus.IN_WORK -> R.string.order_parcel_in_progress
                OverviewStatus.PARCEL_ON_ROAD -> R.string.order_parcel_on_road
                OverviewStatus.PARCEL_DELIVERED -> R.string.order_parcel_delivered
                OverviewStatus.DELIVERY_FAILED -> R.string.order_parcel_delivery_failed
                else -> R.string.order_parcel_fetching_data_error
            }
            // A new list is built so the copied state holds a different list instance from the old
            // one.
            val list = state.itemList.toMutableList().apply {
                this[index] = orderModel.copy(
                    parcelStatus = resourceProvider.getString(parcelStatus),
                    showParcelLoading = false
                )
            }
            state.copy(itemList = list)
        } else state
    }

    stateFlow.update { updateSelectedOrder(it, order.orderId, false) }
}
