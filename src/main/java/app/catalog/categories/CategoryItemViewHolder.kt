/*
 * Binds a CategoryItemUIModel to a row with a title view and a subtitle view, which are looked up
 * once when the holder is created.
 */
package app.catalog.categories

import android.view.View
import android.widget.TextView
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R

class CategoryItemViewHolder(val view: View) : ItemViewHolder<CategoryItemUIModel>(view) {

    val titleView: TextView =
        view.findViewById<TextView>(R.id.itemview_category_title)

    val subtitleView: TextView =
        view.findViewById<TextView>(R.id.itemview_category_subtitle)

    override fun bind(item: CategoryItemUIModel) {
        titleView.text = item.title
        // amountDescription is a string resource that is formatted with itemCount as its argument.
        subtitleView.text = view.context.getString(item.amountDescription, item.itemCount)
    }
}
