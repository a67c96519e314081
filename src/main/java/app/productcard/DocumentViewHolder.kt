/*
 * Binds a product document to its row by looking up the title view on each bind and writing the
 * document's title into it.
 */
package app.productcard

import android.view.View
import android.widget.TextView
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

class DocumentViewHolder(
    view: View
) : ItemViewHolder<Product.Document>(view) {
    override fun bind(document: Product.Document) {
        itemView.findViewById<TextView>(R.id.item_document_title).text = document.title
    }
}
