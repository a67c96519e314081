/*
 * Binds one selector row. Which secondary constructor built the holder fixes a private mode, and
 * bind switches on it to cast the item and binding to the matching types. In both modes the row's
 * root gets a click listener that passes a string, either the quantity or the filter title, to
 * onItemClick.
 */
package app.cart4

import app.binding.views.CardTextBinding
import app.databinding.AbstractDividerBinding
import app.filter.FilterOptionItem
import adapter.AdapterDelegate
import adapter.AdapterItem
import androidx.databinding.ViewDataBinding
import quantity.CartItemQuantity

// Binds either a cart quantity row (viewType 0) or a filter option row (viewType 1)
class SelectorViewHolder : AdapterDelegate<AdapterItem, ViewDataBinding> {

    private val viewType: Int
    @JvmField val onItemClick: (String) -> Unit

    constructor(
        filterBinding: CardTextBinding,
        onItemClick: (String) -> Unit
    ) : super(filterBinding) {
        viewType = 1
        this.onItemClick = onItemClick
    }

    constructor(
        onSelected: (String) -> Unit,
        quantityBinding: AbstractDividerBinding
    ) : super(quantityBinding) {
        viewType = 0
        onItemClick = onSelected
    }

    /**
     * The casts throw ClassCastException if the item type does not match the mode chosen at
     * construction.
     */
    override fun bind(item: AdapterItem, target: ((AdapterItem) -> Unit)?) {
        when (viewType) {
            0 -> {
                val item = item as CartItemQuantity
                val binding = binding as AbstractDividerBinding
                binding.dividerItem = item
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows.
                binding.root.setOnClickListener { onItemClick(item.quantity) }
            }
            else -> {
                val item = item as FilterOptionItem
                val binding = binding as CardTextBinding
                binding.text.text = item.filter.title
                // The card's selected state follows whether the filter is active.
                binding.card.isSelected = item.filter.isActive
                binding.root.setOnClickListener { onItemClick(item.filter.title) }
            }
        }
    }
}
