/*
 * A no-argument callback that, when run, reports the item's product, selected quantity and list
 * position through the fragment's trackProductClick.
 */
package de.quatadex.app.features.catalog.ui.productslist

import app.productlist.ProductListItemUiModel

class AddToCartAction(
    private val fragment: ProductListFragment,
    private val cartItem: ProductListItemUiModel,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.trackProductClick(cartItem.product, cartItem.selectedQuantity, position)
    }
}
