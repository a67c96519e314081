/*
 * Item view type for category rows; its value 1 is the only number createViewHolder accepts.
 */
package app.category

import adapter.ItemViewType

enum class DisplayType(override val value: Int) : ItemViewType {
    SIMPLE(1);
}
