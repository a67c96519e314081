package quantity

import adapter.AdapterItem
import adapter.ItemViewType

/**
 * One choice of the cart quantity sheet: [quantity] is the amount as shown, [isSelected] marks the
 * amount the cart item has now. The row binding reads [title] and [visible].
 */
data class CartItemQuantity(val quantity: String, val isSelected: Boolean) : AdapterItem {
    @JvmField
    val title: String = quantity

    @JvmField
    val visible: Boolean = quantity.isNotEmpty()

    override val itemId: String
        get() = quantity

    override val viewType: ItemViewType
        get() = QuantityItemType.Option
}
