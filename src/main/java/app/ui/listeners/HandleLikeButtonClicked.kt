/*
 * Toggles a product's wish-list flag when the like button is pressed, showing the new state at
 * once and then correcting it from the repository result. The UI model is changed in place and
 * published twice to the view model's LiveData, once before and once after the network call.
 */
package app.ui.listeners

import app.network.call.CallResult
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class HandleLikeButtonClicked(
    private val viewModel: ProductDetailsViewModel,
    private val uiModel: ProductDetailsUiModel,
    private val position: Int
) {
    suspend operator fun invoke() {
        val cartId = viewModel.getCartId()
        // The flip is published before the call, so the icon changes without waiting; e.g. false
        // becomes true and is shown immediately.
        uiModel.isInWishList = uiModel.isInWishList.not()
        viewModel.uiModelLiveData.value = uiModel
        // A failed add sets the flag back to false, while a failed remove sets it back to true;
        // only a Success keeps the toggled value.
        uiModel.isInWishList = if (uiModel.isInWishList) {
            viewModel.productPriceRepository.addToWishList(uiModel.product, position, cartId) is CallResult.Success
        } else {
            viewModel.productImageRepository.removeFromWishList(uiModel.product.id, cartId) !is CallResult.Success
        }
        viewModel.uiModelLiveData.value = uiModel
        viewModel.updateProductAfterLike(uiModel, cartId, position)
    }
}
