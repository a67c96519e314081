package app.elrevex

import android.view.View
import de.quatadex.app.domain.models.ElreVexUiModel

/**
 * Tap on a bundled product's row (kind 0, the only one the holder uses): expands or collapses the
 * row through the listener's onChildClick.
 */
class ElreVexClickListener(
    private val holder: ElreVexViewHolder,
    private val model: ElreVexUiModel,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.onChildClick(model.elreVex.productId)
    }
}
