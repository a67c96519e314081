/*
 * Supplies view holders for last-seen product rows by inflating the row layout and handing each
 * holder the optional listener. The holder calls the listener for item and like clicks and asks it
 * whether prices are visible.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lastseen.LastSeenProductUiModel
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R

class LastSeenProductAdapter(val listener: LastSeenListener?) : ItemViewFactory<LastSeenProductUiModel>() {
    interface LastSeenListener {
        fun onWishListClicked(item: LastSeenProductUiModel)
        fun onItemClicked(view: View, item: LastSeenProductUiModel)
        /**
         * A true result hides the recommended-price and discount labels in each row.
         */
        fun isPriceVisible(): Boolean
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<LastSeenProductUiModel> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_last_seen_product, parent, false)
        return LastSeenProductViewHolder(view, listener)
    }
}
