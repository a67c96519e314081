/*
 * Suspending extension that fetches a product, using the car id from the UI model when there is
 * one. It reports the product's OE numbers, or a failure, to updateOeNumbersList.
 */
package app.welsadex

import app.network.call.CallResult
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.OeNumbersViewModel

// Loads the product and passes its OE numbers, or the failure, on to the list
suspend fun OeNumbersViewModel.loadProductDetails(productId: String) {
    val carId = params.uiModel?.carId
    when (val result = productUseCase.getProduct(productId, carId, false)) {
        is CallResult.Success<*> -> {
            // The success payload must be a Product, or the cast throws.
            val product = result.result as Product
            updateOeNumbersList(productId, product.oeNumbers, ProductLoadingState.SUCCESS)
        }
        is CallResult.Error -> {
            // An error gives null numbers with FAILURE; any other result type leaves the list
            // unchanged.
            updateOeNumbersList(productId, null, ProductLoadingState.FAILURE)
        }
        else -> {}
    }
}
