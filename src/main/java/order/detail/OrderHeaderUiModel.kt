/*
 * Order-detail header item; itemId defaults to the view type's hash code as text.
 */
package order.detail

import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import adapter.ItemViewType

data class OrderHeaderUiModel constructor(
    override val viewType: ItemViewType = OrderSectionType.HEADER_ADDRESS,
    override val itemId: String = viewType.hashCode().toString()
) : OrderDisplayItem
