/*
 * Creates the view holders for attribute rows, each inflating the bundled product attribute layout
 * and bound by AttributeViewHolder.
 */
package app.elrevex

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder

import de.quatadex.app.R
import de.quatadex.app.domain.models.ElreVexAttributeUiModel

class AttributeAdapter : ItemViewFactory<ElreVexAttributeUiModel>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<ElreVexAttributeUiModel> {
        // attachToRoot is false because the RecyclerView adds the inflated row itself.
        return AttributeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.itemview_bundled_product_attribute, parent, false
            )
        )
    }
}
