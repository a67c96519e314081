/*
 * Represents the order-details list item showing the delivery and billing addresses, with a fixed
 * ORDER_ADDRESS view type.
 */
package app.orders.addresses

import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType

data class OrdersAddressesUiModel(
    val orderDate: String,
    val deliveryAddress: AddressUiModel,
    val billingAddress: AddressUiModel,
    val showBillingAddress: Boolean
): OrderDisplayItem {
    override val viewType = OrderSectionType.ORDER_ADDRESS
    /**
     * The id sums three hash codes, which can overflow and wrap, and it ignores
     * showBillingAddress.
     */
    override val itemId: String = (orderDate.hashCode() + deliveryAddress.hashCode() + billingAddress.hashCode()).toString()
}
