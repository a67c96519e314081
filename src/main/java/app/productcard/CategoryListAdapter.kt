/*
 * Creates category list rows. For every view type it inflates the category list item layout, using
 * the parent for layout parameters without attaching to it, and wraps the view in a
 * CategoryItemViewHolder that binds CategoryItemUIModel entries.
 */
package app.productcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.categories.CategoryItemUIModel
import app.catalog.categories.CategoryItemViewHolder
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R

class CategoryListAdapter: ItemViewFactory<CategoryItemUIModel>() {

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<CategoryItemUIModel> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.itemview_category_listitem,
            parent,
            false
        )
        return CategoryItemViewHolder(view)
    }
}
