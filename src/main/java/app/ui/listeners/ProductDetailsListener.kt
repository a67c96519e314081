/*
 * Handles clicks from the bundled product list on the product details screen by changing the
 * fragment's view model state or opening other screens. Expanding a product first marks its entry
 * as loading in bundledProductsData, then reloads it in the view model's coroutine scope. A child
 * click rebuilds the list with one entry's expanded flag flipped. Image clicks open the gallery at
 * the tapped URL's position, and reload clicks open the OE numbers subpage.
 */
package app.ui.listeners

import app.elrevex.ElreVexAdapter
import app.welsadex.ProductDetailsPage
import de.quatadex.app.R
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProductDetailsListener(val fragment: ProductDetailsFragment) : ElreVexAdapter.ElreVexListener {
    override fun onExpandClick(productId: String) {
        val elreVexRecycler = fragment.viewModel

        // The loading entry is set synchronously, before the coroutine starts, so it is in place
        // while reloadElreVex runs.
        elreVexRecycler.bundledProductsData.value = elreVexRecycler.updateBundledProducts(productId, null, ProductLoadingState.LOADING)
        elreVexRecycler.viewModelScope.launch {
            elreVexRecycler.reloadElreVex(productId)
        }
    }

    override fun onChildClick(productId: String) {
        // Every entry whose productId matches is copied with expanded flipped. A null list leaves
        // the LiveData value unchanged.
        val newList = fragment.viewModel.bundledProductsData.value?.map {
            if (it.elreVex.productId == productId)
                it.copy(expanded = !it.expanded)
            else it
        }
        if (newList != null) {
            fragment.viewModel.bundledProductsData.value = newList
        }
    }

    override fun onProductClick(imageUrl: String) {
        val viewModel = fragment.viewModel
        val list = viewModel.galleryImages.value
        // The index is -1 when the list is null or imageUrl is not in it. In that case no gallery
        // opens.
        val index = list?.indexOf(imageUrl) ?: -1
        if (index > -1) {
            fragment.openImageGallery(fragment.viewModel.galleryImages.value ?: emptyList(), index, fragment.product.name, fragment.getString(R.string.product_format_sku, fragment.product.displaySku))
        }
    }

    override fun onReloadClick(productId: String) {
        fragment.openProductSubpage(fragment.product, fragment.viewModel.currentCar(), productId, fragment.viewModel.currentGarageEntry(), ProductDetailsPage.OE_NUMBERS_PAGE)
    }
}
