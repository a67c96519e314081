/*
 * Binds a GroupHeaderItem to a text row, setting the row's top margin from its adapter position
 * before passing the item to data binding.
 */
package app.ui.groupheader

import android.util.TypedValue
import android.view.ViewGroup
import app.databinding.AbstractItemTextBinding
import adapter.AdapterDelegate
import adapter.AdapterItem

internal class GroupHeaderDelegate(binding: AbstractItemTextBinding) :
    AdapterDelegate<GroupHeaderItem, AbstractItemTextBinding>(binding) {

    override fun bind(item: AdapterItem, callback: ((AdapterItem) -> Unit)?) {
        // A different item type fails here with ClassCastException.
        item as GroupHeaderItem
        val layout = (binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        // The first row gets 24dp of top margin and every later row 16dp.
        val marginDp = if (bindingAdapterPosition == 0) 24f else 16f
        // At density 2.0, 16dp becomes 32px, and toInt drops any fraction.
        layout.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp,
            binding.root.context.resources.displayMetrics
        ).toInt()
        binding.item = item
    }
}
