/*
 * Error status row whose default item id, 23, matches the error view type id used by the delegate.
 */
package app.listeners2

import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import adapter.ItemViewType

data class OrderParcelStatusErrorUiModel(
    override val viewType: ItemViewType = OrderSectionType.ORDER_STATUS_ERROR,
    override val itemId: String = 23.toString()
) : OrderDisplayItem
