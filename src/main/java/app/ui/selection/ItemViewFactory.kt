/*
 * Supplies view types and holders to SelectionAdapter; the view type defaults to 0.
 */
package app.ui.selection

import android.view.ViewGroup

abstract class ItemViewFactory<T> {

    open fun getItemViewType2(item: Any) : Int = 0
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int) : ItemViewHolder<*>
}
