/*
 * Base holder; SelectionAdapter passes each bound position's item to bind.
 */
package app.ui.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
