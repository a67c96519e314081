/*
 * Describes one interactive promotion card for the adapter: promotion identifiers, image links,
 * optional click callbacks that receive the card model, button visibility flags, layout mode and
 * the activation button's progress state.
 */
package app.promotions

import android.view.View
import adapter.ItemViewType
import xg.ButtonViewState

data class PromotionInteractiveUiModel(
    override val viewType: ItemViewType,
    val promotionIndex: Int,
    val promotionCode: String,
    val actionURL: String,
    val imageURL: String?,
    val largeImageURL: String?,
    val activationOnClick: ((PromotionUiModel) -> Unit)?,
    val deepLinkOnClick: ((PromotionUiModel) -> Unit)?,
    val infoButtonOnClick: ((PromotionUiModel, View) -> Unit)?,
    val deepLinkButtonVisible: Boolean,
    val infoButtonVisible: Boolean,
    val discountActivationButtonVisible: Boolean,
    val progressButtonState: ButtonViewState,
    val singleMode: Boolean,
    val promotionName: String,
    val isAutoActivated: Boolean,
) :
    PromotionUiModel {
    /**
     * The adapter id is derived from the promotion index alone, so two cards with the same index
     * get the same id.
     */
    override val itemId: String = promotionIndex.toString()
}
