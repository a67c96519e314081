/*
 * Binds one OE number row: number and manufacturer text, plus a long-click handler on the number
 * that is built for this holder and item.
 */
package app.productcard

import android.view.View
import app.ui.selection.ItemViewHolder
import de.quatadex.app.domain.models.Product
import kotlinx.android.synthetic.main.itemview_oe_number.view.*

class OeNumberViewHolder(itemView: View) : ItemViewHolder<Product.OeNumber>(itemView) {
    // The handler is set on every bind, so a recycled row acts on the item it currently shows.
    override fun bind(item: Product.OeNumber) {
        itemView.oe_number_number.text = item.oeNumber
        itemView.oe_number_manufacturer.text = item.manufacturer
        // A long click copies the number (CopyOeNumberHandler consumes it).
        itemView.oe_number_number.setOnLongClickListener(CopyOeNumberHandler(this, item)::invoke)
    }
}
