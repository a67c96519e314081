/*
 * Binds a wishlist group header row. It sets the top margin from the row's adapter position, and
 * fills the title from a string resource chosen by group type and formatted with the group name.
 */
package app.wiring

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.selection.ItemViewHolder
import app.view.fromHtml2
import app.wishlist.WishlistGroupUiModel
import de.quatadex.app.R

class WishlistGroupHeaderHolder(view: View) : ItemViewHolder<WishlistGroupUiModel>(view) {
    private val titleLabel: TextView = view.findViewById(R.id.wishlist_group_item_title_label)

    override fun bind(item: WishlistGroupUiModel) {
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Position 0 gets 24dp and later headers get 16dp, converted to pixels; at a display
        // density of 2, the first header gets a 48px margin.
        params.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (this.bindingAdapterPosition == 0) 24F else 16F,
            itemView.context.resources.displayMetrics
        ).toInt()
        titleLabel.text = itemView.context.getString(item.groupType.labelResId, item.name).fromHtml2
    }
}
