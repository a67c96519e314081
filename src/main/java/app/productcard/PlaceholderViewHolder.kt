/*
 * Holder for a row without data; bind does nothing, so the inflated layout shows as it is.
 */
package app.productcard

import android.view.View
import app.ui.selection.ItemViewHolder

class PlaceholderViewHolder(itemView: View) : ItemViewHolder<Unit>(itemView) {
    override fun bind(item: Unit) {
        //nothing here
    }
}
