/*
 * Passes each expand or collapse change from a product info card into its host list item's
 * dangerous goods surcharge state.
 */
package app.productcard

import app.productlist.ProductListItemUiModel
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class ProductInfoCardListener(
    val host: ProductListItemUiModel
) : ProductInfoCard.ExpandStateListener {

    override fun onExpandStateChanged(expandState: ProductInfoCard.ExpandState) {
        host.dangerousGoodsSurchargeState = expandState
    }
}
