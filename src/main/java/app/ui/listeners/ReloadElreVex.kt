/*
 * Reloads one product by id through the view model's product use case, publishes its
 * bundled-product UI models with a SUCCESS or FAILURE state, and then shows the product when the
 * load returned one.
 */
package app.ui.listeners

import app.network.call.getOrNull
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class ReloadElreVex(
    private val viewModel: ProductDetailsViewModel,
    private val productId: String
) {

    suspend operator fun invoke() {
        val productDataResult = viewModel.getProductUseCase.getProduct(
            productId, viewModel.getCustomerId(), false
        )
        // A failed result becomes null here, which selects FAILURE below and skips showProduct.
        val elreVex: Product? = productDataResult.getOrNull()
        val bundledProductsUiModels = viewModel.getElreVexUiModels(
            productId,
            elreVex,
            if (elreVex == null) ProductLoadingState.FAILURE else ProductLoadingState.SUCCESS
        )
        viewModel.bundledProductsLiveData.value = bundledProductsUiModels

        if (null != elreVex) {
            viewModel.showProduct(elreVex)
        }
    }
}
