/*
 * Binds an interactive promotion model to a promotion card layout. It hands the model to the data
 * binding, derives the activation button's enabled state and label from the progress state, routes
 * the three button clicks to the model's optional callbacks, and sizes the card by single mode and
 * device type.
 */
package app.promotions

import app.binding.views.PromotionCardBinding
import app.common.ui.DisplayUtils
import android.view.ViewGroup
import de.quatadex.app.R
import adapter.AdapterDelegate
import adapter.AdapterItem
import xg.ButtonViewState

class PromotionInteractiveViewHolder(
    binding: PromotionCardBinding
) : AdapterDelegate<PromotionInteractiveUiModel, PromotionCardBinding>(binding) {

    override fun bind(
        item: AdapterItem,
        onEvent: ((AdapterItem) -> Unit)?
    ) {
        // Unchecked cast: any other item type throws ClassCastException; afterwards the smart cast
        // lets item be read as the interactive model.
        item as PromotionInteractiveUiModel
        with(binding) {
            model = item
            // The activation button shows its state: its word while idle, disabled while sent, then activated.
            val state = item.progressButtonState
            itemViewPromotionsActivationButton.isEnabled = state is ButtonViewState.ShowIdleText
            // Idle uses the state's own text; ShowDrawable shows the activated text; every other
            // state falls back to the activating text.
            itemViewPromotionsActivationButton.text = (state as? ButtonViewState.ShowIdleText)?.stringRes
                ?: root.context.getString(if (state is ButtonViewState.ShowDrawable) R.string.discount_activated else R.string.discount_activating)
            // Each callback is optional, so a null callback turns the click into a no-op.
            itemViewPromotionsActivationButton.setOnClickListener {
                item.activationOnClick?.invoke(item)
            }
            itemViewPromotionsInfoButton.setOnClickListener {
                item.infoButtonOnClick?.invoke(item, itemViewPromotionsInfoButton)
            }
            itemViewPromotionsProductButton.setOnClickListener {
                item.deepLinkOnClick?.invoke(item)
            }
            // Example: on a 1000 px wide screen the card is 792 px wide on a phone and 450 px on a
            // tablet, keeping its current height.
            if (!item.singleMode) {
                // Card takes a fraction of the screen width so neighbouring cards stay visible
                root.layoutParams = ViewGroup.LayoutParams(
                    (
                        DisplayUtils.sizeProvider.getScreenSize(
                            root.context
                        ).width.toFloat() * (if (root.context.resources.getBoolean(R.bool.isTablet)) 0.45 else 0.792)
                        ).toInt(),
                    root.layoutParams.height
                )
            } else {
                // In single mode the card fills its parent in both directions.
                root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // The holder is flagged as not recyclable, so RecyclerView will not reuse it for other
        // items while the flag stays false.
        setIsRecyclable(false)
    }
}
