/*
 * Describes the promotion banner on the product list: the promotion and its id, activation state,
 * checkbox state, visibility, and an optional listener that takes the model and a Boolean.
 */
package app.productlist

import app.ui.selection.SelectableItem
import de.quatadex.app.domain.models.refactor.dashboard.Promotion
import app.promotion.ui.PromotionState

data class PromotionPlpBannerUiModel(
    val promotion: Promotion?,
    val promotionId: String,
    val activationState: PromotionState,
    val activationChecked: Boolean,
    val bannerVisible: Boolean,
    val firstInit: Boolean = true,
    val activationChangeListener: ((PromotionPlpBannerUiModel, Boolean) -> Unit)?,
) : SelectableItem {

    /**
     * This is derived from promotionId's hash, so equal ids give equal itemIds, while different
     * ids may collide.
     */
    override val itemId: Long
        get() = promotionId.hashCode().toLong()

    /**
     * GONE uses id "null", no promotion or listener, and firstInit false.
     */
    companion object {
        /** No promotion: the whole banner is gone. */
        val GONE = PromotionPlpBannerUiModel(null, "null", PromotionState.GoneState, false, false, false, null)
    }
}
