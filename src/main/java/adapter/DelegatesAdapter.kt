/*
 * Shows a list of AdapterItem rows in a RecyclerView and hands each row to the delegate that
 * claims its view type. getItemViewType reads the row's ItemViewType value, onCreateViewHolder
 * looks up the matching delegate, and onBindViewHolder lets the holder draw the row. setItems
 * submits a new list, which ListAdapter diffs with ItemDiff before the rows change.
 */
package adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * RecyclerView adapter that hands each row to the delegate serving its view type. Rows are
 * diffed by [AdapterItem.itemId] and compared by equals.
 */
class DelegatesAdapter<T : AdapterItem, B>(
    vararg delegates: AdapterDelegate2<in T, out B>
) : ListAdapter<T, AdapterDelegate<*, *>>(ItemDiff<T>()) {

    private val delegates: List<AdapterDelegate2<in T, out B>> = delegates.toList()

    /** The rows shown now. */
    val items: List<T>
        get() = currentList

    fun setItems(items: List<T>) {
        submitList(items)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *> {
        // Delegates are searched in constructor order, so if two list the same value the earlier
        // one wins; a value no delegate lists throws.
        val delegate = delegates.firstOrNull { delegate ->
            delegate.viewTypes.any { it.value == viewType }
        } ?: throw IllegalArgumentException("No delegate for view type $viewType")
        return delegate.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: AdapterDelegate<*, *>, position: Int) {
        // No row listener is passed here, so every holder gets a null callback.
        holder.bind(getItem(position), null)
    }

    private class ItemDiff<T : AdapterItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.itemId == newItem.itemId

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
