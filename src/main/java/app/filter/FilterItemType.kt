/*
 * Lists the kinds of filter row, each with the int used as its view type.
 */
package app.filter

import adapter.ItemViewType

enum class FilterItemType(override val value: Int) : ItemViewType {
    FILTERS(0), DIVIDER(1), FILTER_OPTION(2)
}
