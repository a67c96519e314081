/*
 * Shows a list of T rows whose view type and holder both come from the given ItemViewFactory; each
 * holder is cast to ItemViewHolder<T> and given its item.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.ItemViewFactory
import app.ui.selection.ItemViewHolder

/** A list whose rows the given factory (delegate) creates and binds; submitItems replaces the rows. */
class DelegateAdapter<T>(private val delegate: ItemViewFactory<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<T> = emptyList()

    fun submitItems(newItems: List<T>) {
        items = newItems
        // Every row is redrawn, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = delegate.getItemViewType2(items[position] as Any)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate.createViewHolder(parent, viewType)

    /**
     * This cast holds only while the factory creates ItemViewHolder<T> holders for these rows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<T>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
