/*
 * Writes the info card's new expand state into the product model's dangerousGoodsRegulationState,
 * so the state lives on the item and not on the view.
 */
package app.productcard

import app.productlist.ProductListItemUiModel
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class ProductInfoCardCallback(private val product: ProductListItemUiModel) : ProductInfoCard.ExpandStateListener {

    override fun onExpandStateChanged(expandState: ProductInfoCard.ExpandState) {
        this.product.dangerousGoodsRegulationState = expandState
    }
}
