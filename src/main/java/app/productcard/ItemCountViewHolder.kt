/*
 * Row holder that fills the count text from the pagination model's description resource, with its
 * arguments.
 */
package app.productcard

import android.view.View
import android.widget.TextView
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.PaginationUiModel

class ItemCountViewHolder(itemView: View) : ItemViewHolder<PaginationUiModel>(itemView) {

    private val countText = itemView.findViewById<TextView>(R.id.text_item_count)

    override fun bind(item: PaginationUiModel) {
        // The argument list is spread as varargs, so each element fills one placeholder in order.
        countText.text = itemView.context.getString(item.descriptionRes, *item.descriptionArgs.toTypedArray())
                .format()
    }
}
