/*
 * Integer view-type ids for the four row kinds in the orders list.
 */
package app.click

import adapter.ItemViewType

enum class OrderViewType(override val value: Int) : ItemViewType {
    HEADER(1),
    PAGINATION(2),
    INFO(3),
    ORDER(4)
}
