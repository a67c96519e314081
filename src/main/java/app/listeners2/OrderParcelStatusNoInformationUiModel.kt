/*
 * Status row for parcels without information, with default item id 25, matching its view type id.
 */
package app.listeners2

import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import adapter.ItemViewType

data class OrderParcelStatusNoInformationUiModel(
    override val viewType: ItemViewType = OrderSectionType.ORDER_STATUS_NO_INFORMATION,
    override val itemId: String = 25.toString()
) : OrderDisplayItem
