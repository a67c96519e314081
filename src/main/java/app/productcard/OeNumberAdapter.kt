/*
 * Item factory that inflates the OE number row without attaching it to the parent, and wraps it in
 * an OeNumberViewHolder for Product.OeNumber items.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

class OeNumberAdapter : ItemViewFactory<Product.OeNumber>() {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<Product.OeNumber> =
        LayoutInflater.from(parent.context).inflate(R.layout.itemview_oe_number, parent, false)
            .let { itemView ->
                OeNumberViewHolder(
                    itemView
                )
            }
}
