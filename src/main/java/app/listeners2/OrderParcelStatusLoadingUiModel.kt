/*
 * Loading status row with default item id 24, the same number as its view type id.
 */
package app.listeners2

import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import adapter.ItemViewType

data class OrderParcelStatusLoadingUiModel(
    override val viewType: ItemViewType = OrderSectionType.ORDER_STATUS_LOADING,
    override val itemId: String = 24.toString()
) : OrderDisplayItem
