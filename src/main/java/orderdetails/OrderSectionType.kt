/*
 * View types of the order details list. Headers use one digit, and the rows under a header add a
 * second digit, e.g. header 2 and rows 21 to 25.
 */
package orderdetails

import adapter.ItemViewType

enum class OrderSectionType(override val value: Int): ItemViewType {
    HEADER_ADDRESS(1),
    ORDER_ADDRESS(11),

    HEADER_STATUS(2),
    ORDER_STATUS_SINGLE(21),
    ORDER_STATUS_MULTIPLE(22),
    ORDER_STATUS_ERROR(23),
    ORDER_STATUS_LOADING(24),
    ORDER_STATUS_NO_INFORMATION(25),

    HEADER_ITEMS(3),
    ORDER_ITEM_B2C(31),
    ORDER_ITEM_B2B(32),

    HEADER_TOTALS(4),
    AMOUNTS_B2C(41),
    AMOUNTS_B2B(42),

    PAYMENT(5)
}
