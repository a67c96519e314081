/*
 * Holds one attribute row's title and value views, found once at creation, and copies a model's
 * title and value into them on each bind.
 */
package app.elrevex

import android.view.View
import android.widget.TextView

import app.ui.selection.ItemViewHolder

import de.quatadex.app.R
import de.quatadex.app.domain.models.ElreVexAttributeUiModel

class AttributeViewHolder(
    view: View
) : ItemViewHolder<ElreVexAttributeUiModel>(view) {

    val titleView: TextView = view.findViewById(R.id.product_attribute_item_title)
    val valueView: TextView = view.findViewById(R.id.product_attribute_item_value)

    override fun bind(itemModel: ElreVexAttributeUiModel) {

        titleView.text = itemModel.title
        valueView.text = itemModel.value
    }
}
