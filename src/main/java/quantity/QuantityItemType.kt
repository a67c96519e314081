package quantity

import adapter.ItemViewType

/** Row kinds of the quantity sheet. */
enum class QuantityItemType(override val value: Int) : ItemViewType {
    Option(0)
}
