/*
 * Creates document rows. Every view type inflates the document item layout without attaching it to
 * the parent and wraps it in a DocumentViewHolder, which shows only the title.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product

class DocumentListAdapter() : ItemViewFactory<Product.Document>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<Product.Document> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.itemview_document,
            parent,
            false
        )

        return DocumentViewHolder(view)
    }
}
