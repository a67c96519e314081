/*
 * Provides the base for garage list rows. Subclasses fill their views in bind from a
 * GarageListItem and an optional map of selected ids. They may call bindClick so that a tap on the
 * row root passes the bound item to the listener.
 */
package app.garage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.domain.models.GarageListItem

abstract class BaseGarageViewHolder(protected open val rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    abstract fun bind(
        item: GarageListItem,
        params: Map<String, String>?,
        listener: (GarageListItem) -> Unit
    )

    private class ClickListener(
        private val action: (GarageListItem) -> Unit,
        private val listItem: GarageListItem
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            action(listItem)
        }
    }

    protected fun bindClick(item: GarageListItem, listener: (GarageListItem) -> Unit) {
        // This replaces any earlier listener on the root, so a recycled holder reports only the
        // item from its latest bind.
        rootView.setOnClickListener(ClickListener(listener, item))
    }

    companion object {
        const val viewType = 0
    }
}
