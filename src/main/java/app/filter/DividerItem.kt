package app.filter

import app.adapter.AdapterItem
import app.adapter.ItemViewType

internal class DividerItem : AdapterItem {
    /**
     * This id is fixed, so every divider in one list shares the same itemId.
     */
    override val itemId: String = "Divider"
    override val itemType: ItemViewType = FilterItemType.DIVIDER
}
