package adapter

import android.view.ViewGroup

/**
 * Creates the view holders for the row kinds in [viewTypes]; a [DelegatesAdapter] asks the
 * delegate whose [viewTypes] hold a row's view type.
 */
interface AdapterDelegate2<T, B> {
    val viewTypes: List<ItemViewType>

    fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<*, *>
}
