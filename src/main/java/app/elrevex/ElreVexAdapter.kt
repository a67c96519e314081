/*
 * Creates bundled product detail holders and gives each one the same listener, so clicks from
 * every row reach one object.
 */
package app.elrevex

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder

import de.quatadex.app.R
import de.quatadex.app.domain.models.ElreVexUiModel

class ElreVexAdapter(
    val listener: ElreVexListener
) : ItemViewFactory<ElreVexUiModel>() {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ElreVexUiModel> {
        return ElreVexViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.itemview_bundled_product_detail, parent, false
            ), listener
        )
    }

    /**
     * Row callbacks: ElreVexViewHolder sends onReloadClick from the original label and
     * onProductClick with the thumbnail image URL, and ReloadButtonAction sends onExpandClick with
     * the product id.
     */
    interface ElreVexListener {
        fun onExpandClick(productId: String)

        fun onChildClick(productId: String)

        fun onProductClick(imageUrl: String)

        fun onReloadClick(productId: String)
    }
}
