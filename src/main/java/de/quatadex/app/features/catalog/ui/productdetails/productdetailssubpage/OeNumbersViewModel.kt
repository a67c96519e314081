/*
 * Builds and holds the rows of OE numbers for a product and its bundled products, and exposes them
 * as LiveData for an adapter. Construction posts a row for the main product, added only when it
 * has OE numbers, followed by one row per bundled product. The listener changes single rows: one
 * callback toggles a row's expanded flag, and the other sets the row to LOADING, fetches the
 * product again in viewModelScope and writes the result back through updateOeNumbersList. Each
 * change assigns a new list, so observers receive every update.
 */
package de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDetailSubpageUiModel
import de.quatadex.app.domain.models.ProductLoadingState
import de.quatadex.app.domain.models.WelsaDexUiModel
import de.quatadex.app.presentation.base.BasePresenterViewModel
import kotlinx.coroutines.launch
import app.welsadex.OeNumberAdapter
import app.usecases.GetProductUseCase
import app.network.call.getOrNull

class OeNumbersViewModel(
    private val params: Params,
    private val getProductUseCase: GetProductUseCase,
) : BasePresenterViewModel<Any>() {

    private companion object {
        /**
         * Replaces oeNumbers and state on every row whose productId matches and leaves the other
         * rows as they are. It is called from the viewModelScope coroutine, which runs on the main
         * dispatcher, so setting value directly is allowed there. If the list is still null, it
         * stays null.
         */
        fun updateOeNumbersList(
            viewModel: OeNumbersViewModel,
            productId: String,
            oeNumbers: List<Product.OeNumber>?,
            state: ProductLoadingState,
        ) {
            viewModel.oeNumbers.value = viewModel.oeNumbers.value?.map { item ->
                if (item.productId == productId) {
                    item.copy(oeNumbers = oeNumbers, state = state)
                } else {
                    item
                }
            }
        }
    }

    /**
     * Holds one row per product, in the order built in init. The callbacks replace the whole list
     * and never change it in place.
     */
    val oeNumbers = MutableLiveData<List<WelsaDexUiModel>>()

    data class Params(
        val product: Product,
        val productDetailSubpageUiModel: ProductDetailSubpageUiModel?,
    )

    init {
        val (product, productDetailSubpageUiModel) = params

        // postValue delivers the list on the main thread later. Until then, value is still null.
        oeNumbers.postValue(mutableListOf<WelsaDexUiModel>().apply {
            if (product.oeNumbers.isNotEmpty()) {
                add(
                    WelsaDexUiModel(product.id,
                        product.genartName,
                        product.displaySku,
                        product.oeNumbers,
                        product.id == productDetailSubpageUiModel?.expandedProductId,
                        ProductLoadingState.SUCCESS)
                )
            }
            // Bundled rows take their id, name and article number from elreVex and their OE
            // numbers from mProduct. A null mProduct or an empty list marks the row FAILURE, so
            // onReload can retry it.
            productDetailSubpageUiModel?.data?.run {
                addAll(
                    map { bundleProduct ->
                        WelsaDexUiModel(bundleProduct.elreVex.productId,
                            bundleProduct.elreVex.genartName,
                            bundleProduct.elreVex.articleNumber,
                            bundleProduct.mProduct?.oeNumbers,
                            bundleProduct.elreVex.productId == productDetailSubpageUiModel.expandedProductId,
                            if (bundleProduct.mProduct?.oeNumbers.isNullOrEmpty()) ProductLoadingState.FAILURE else ProductLoadingState.SUCCESS)
                    }
                )
            }
        })
    }

    val listener: OeNumberAdapter.OeNumberCallback = object : OeNumberAdapter.OeNumberCallback {
        override fun onOeNumberSelected(productId: String) {
            // Flips expanded on the matching row only. For example, rows A(expanded) and B become
            // A(collapsed) and B.
            oeNumbers.value = oeNumbers.value?.map { item ->
                if (item.productId == productId) {
                    item.copy(expanded = !item.expanded)
                } else {
                    item
                }
            }
        }

        override fun onReload(productId: String) {
            // The row is set to LOADING synchronously, before the coroutine starts, so observers
            // see it before the fetch returns.
            oeNumbers.value = oeNumbers.value?.map { item ->
                if (item.productId == productId) {
                    item.copy(state = ProductLoadingState.LOADING)
                } else {
                    item
                }
            }
            viewModelScope.launch {
                // Loads the product again and stores its OE numbers
                val product = getProductUseCase.getProduct(productId, null, false).getOrNull()
                val productOeNumbers = product?.oeNumbers
                updateOeNumbersList(this@OeNumbersViewModel,
                    productId,
                    productOeNumbers,
                    if (productOeNumbers.isNullOrEmpty()) ProductLoadingState.FAILURE else ProductLoadingState.SUCCESS)
            }
        }
    }
}
