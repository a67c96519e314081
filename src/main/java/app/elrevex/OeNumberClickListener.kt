package app.elrevex

import android.view.View
import app.welsadex.OeNumberViewHolder
import de.quatadex.app.domain.models.WelsaDexUiModel

/** Tap on a product's OE-number row: the callback expands or collapses it. */
class OeNumberClickListener(
    private val holder: OeNumberViewHolder,
    private val model: WelsaDexUiModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.callback?.onOeNumberSelected(model.productId)
    }
}
