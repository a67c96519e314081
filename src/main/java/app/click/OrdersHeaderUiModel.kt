/*
 * Header row carrying the order count; the default itemId derives from the view type, so headers
 * share one id.
 */
package app.click

import adapter.AdapterItem
import adapter.ItemViewType

data class OrdersHeaderUiModel(
    override val viewType: ItemViewType = OrderViewType.HEADER,
    override val itemId: String = viewType.hashCode().toString(),
    val orderCount: Int
) : AdapterItem
