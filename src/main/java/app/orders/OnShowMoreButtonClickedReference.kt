/*
 * A callable for the show-more button. When isInitialLoad is false, it logs a load-more analytics
 * event, sets the flag, and loads orders starting at nextOffset, all inside viewModelScope.
 */
package app.orders

import app.analytics.AnalyticsEvent
import de.quatadex.app.features.account.orders.OrderListViewModel
import tracking.ProductDetailTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnShowMoreButtonClickedReference(private val viewModel: OrderListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            if (!viewModel.isInitialLoad) {
                ProductDetailTracker.trackEvent(
                    AnalyticsEvent.ORDERS_LOAD_MORE_PRESSED,
                    null,
                    null,
                    null,
                    viewModel.trackUserRequestedToLoadMoreOrdersUseCase.trackerFireBase
                )
                // The flag is set before loading, so a second press skips this block until
                // something resets it.
                viewModel.isInitialLoad = true
                viewModel.loadOrders(viewModel.nextOffset)
            }
        }
    }
}
