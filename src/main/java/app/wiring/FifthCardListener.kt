/*
 * Stores each expand or collapse state reported by a product info card in the wishlist item's
 * dangerousGoodsRegulationState.
 */
package app.wiring

import app.wishlist.WishlistItemUiModel
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class FifthCardListener(private val target: WishlistItemUiModel) : ProductInfoCard.ExpandStateListener {
    override fun onExpandStateChanged(expandState: ProductInfoCard.ExpandState) {
        target.dangerousGoodsRegulationState = expandState
    }
}
