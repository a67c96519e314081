/*
 * Stores each expand or collapse state reported by a product info card in the wishlist item's
 * depositState.
 */
package app.wiring

import app.wishlist.WishlistItemUiModel
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class SecondCardListener(private val target: WishlistItemUiModel) : ProductInfoCard.ExpandStateListener {
    override fun onExpandStateChanged(expandState: ProductInfoCard.ExpandState) {
        target.depositState = expandState
    }
}
