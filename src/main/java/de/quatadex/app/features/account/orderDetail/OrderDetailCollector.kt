package de.quatadex.app.features.account.orderDetail

import kotlinx.coroutines.flow.FlowCollector
import orderdetail.ui.OrderDetailUiState

// Renders each emitted state into the toolbar, the loading view and the list.
class OrderDetailCollector(
    private val fragment: OrderDetailFragment,
) : FlowCollector<OrderDetailUiState> {
    /**
     * Writes into the fragment's binding, so it must receive states only while its view exists.
     */
    override suspend fun emit(state: OrderDetailUiState) {
        fragment.binding.run {
            toolbar.setTitle(state.toolbarTitle)
            loadingView.setLoading(state.showLoading)
            fragment.adapter.setItems(state.ordersDetailList)
        }
    }
}
