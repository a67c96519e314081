/*
 * Handles loaded product details: processes them, records the product as last seen, refreshes
 * prices and then sets up tracking. Tracking goes one of two ways: with a garage entry it is built
 * in a coroutine launched on the view model's scope, otherwise the tracking model is posted at
 * once with no first value.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import kotlinx.coroutines.launch

class ObserveProductDetails(
    private val viewModel: ProductDetailsViewModel,
    private val uiModel: ProductDetailsUiModel,
) {
    suspend operator fun invoke() {
        viewModel.processProductDetails(uiModel)
        viewModel.lastSeenProductsHolder.lastSeenProductsRepository.addProduct(uiModel.product)
        viewModel.refreshPrices()

        if (uiModel.garageEntry != null) {
            // The launched coroutine is not awaited, so invoke can return before tracking is set.
            viewModel.viewModelScope.launch {
                SetTrackingUiModel(uiModel, viewModel)()
            }
        } else {
            viewModel.trackingLiveData.value = TrackingUiModel(null, viewModel.userStore.userId, uiModel)
        }
    }
}
