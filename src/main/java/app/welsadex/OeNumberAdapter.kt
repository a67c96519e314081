/*
 * Inflates the OE-number product row and wraps it in an OeNumberViewHolder, passing on the
 * callback so each row can report reloads and OE-number selections.
 */
package app.welsadex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder
import de.quatadex.app.R
import de.quatadex.app.domain.models.WelsaDexUiModel

class OeNumberAdapter(
        val callback: OeNumberCallback
) : ItemViewFactory<WelsaDexUiModel>() {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<WelsaDexUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        val view = inflater.inflate(R.layout.itemview_product_oenumber, parent, false)
        return OeNumberViewHolder(view, callback)
    }


    interface OeNumberCallback {

        fun onReload(productId: String)
        fun onOeNumberSelected(oeNumber: String)
    }
}
