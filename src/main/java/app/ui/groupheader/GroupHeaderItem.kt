/*
 * Cart list entry for a group header, tagged with the GROUP_HEADER view type.
 */
package app.ui.groupheader

import app.cart2.CartItemEntry
import app.cart2.CartItemType
import adapter.ItemViewType

class GroupHeaderItem(val title: String) : CartItemEntry {
    override val viewType: ItemViewType = CartItemType.GROUP_HEADER
    /**
     * The id hashes view type plus title, so headers with equal titles share an id.
     */
    override val itemId: String = (viewType.toString() + title).hashCode().toString()

}
