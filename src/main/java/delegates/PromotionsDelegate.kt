/*
 * An adapter delegate that claims only the INTERACTIVE promotion view type and builds a
 * PromotionInteractiveViewHolder over an inflated PromotionCardBinding.
 */
package delegates

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.AdapterItem
import adapter.ItemViewType
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.views.PromotionCardBinding
import app.promotions.PromotionInteractiveViewHolder
import app.promotions.PromotionViewType

/**
 * Promotion cards of the dashboard carousel: every promotion row is an interactive card.
 */
class PromotionsDelegate(val viewType: Int) : AdapterDelegate2<AdapterItem, PromotionCardBinding> {

    override val viewTypes: List<ItemViewType> = listOf(PromotionViewType.INTERACTIVE)

    /**
     * Builds the same interactive holder for whatever viewType it receives. Inflating with
     * attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *> =
        PromotionInteractiveViewHolder(PromotionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
