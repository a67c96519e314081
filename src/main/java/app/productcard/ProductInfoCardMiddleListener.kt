/*
 * Expand-state listener that copies each new state of a ProductInfoCard into the model's
 * bulkyGoodsState field.
 */
package app.productcard

import app.productlist.ProductListItemUiModel
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class ProductInfoCardMiddleListener(private val uiModel: ProductListItemUiModel) :
        ProductInfoCard.ExpandStateListener {
    override fun onExpandStateChanged(state: ProductInfoCard.ExpandState) {
        uiModel.bulkyGoodsState = state
    }
}
