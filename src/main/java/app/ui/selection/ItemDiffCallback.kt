/*
 * Diffs SelectableItem lists: items match by itemId, and contents match when equals holds.
 */
package app.ui.selection

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : SelectableItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
