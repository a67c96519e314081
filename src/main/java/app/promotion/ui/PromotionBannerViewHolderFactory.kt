/*
 * Creates promotion banner holders by inflating the banner layout against the parent without
 * attaching it, then wrapping the view in PromotionBannerViewHolder; viewType is not used.
 */
package app.promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.productlist.PromotionPlpBannerUiModel
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R

class PromotionBannerViewHolderFactory : ItemViewFactory<PromotionPlpBannerUiModel>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<PromotionPlpBannerUiModel> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_plp_promotion_banner, parent, false)
        return PromotionBannerViewHolder(view)
    }
}
