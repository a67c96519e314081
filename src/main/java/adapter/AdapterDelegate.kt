package adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View holder of one row kind: holds the row's binding and draws an [AdapterItem] into it.
 */
abstract class AdapterDelegate<out T, out B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Draws [item] into [binding]; [callback] is the adapter's row listener, null when it has none.
     */
    abstract fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?)
}
