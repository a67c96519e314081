/*
 * Marks a divider row in the filter list; all dividers share one id.
 */
package app.filter

import adapter.AdapterItem
import adapter.ItemViewType

internal class DividerItem : AdapterItem {
    override val itemId: String = "Divider"
    override val viewType: ItemViewType = FilterItemType.DIVIDER
}
