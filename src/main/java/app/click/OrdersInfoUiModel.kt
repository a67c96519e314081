/*
 * Info row with no data; both defaults come from the INFO type, so default instances compare
 * equal.
 */
package app.click

import adapter.AdapterItem
import adapter.ItemViewType

data class OrdersInfoUiModel(
    override val viewType: ItemViewType = OrderViewType.INFO,
    override val itemId: String = viewType.hashCode().toString()
) : AdapterItem
