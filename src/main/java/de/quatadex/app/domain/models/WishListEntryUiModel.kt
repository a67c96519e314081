/*
 * Joins a wishlist entry, its group and its product into one list row. At construction it hands
 * the entry's amount to setAvailability, and it takes its id and text from the entry.
 */
package de.quatadex.app.domain.models

import app.cart.request.ShoppingCartApiRequest.CartRelayEvent

data class WishListEntryUiModel(
    val wishlistEntry: WishListEntry,
    val belongingGroup: WishListEntryGroup,
    val mProduct: Product,
    var requestState: CartRelayEvent = CartRelayEvent.Synced
) :
    ProductBaseUiModel(mProduct),
    WishListItemUI {

    init {
        this.setAvailability(wishlistEntry.amount)
    }

    /**
     * The id is the data-class hashCode of the entry, so entries with equal fields share an id.
     */
    override val itemId = wishlistEntry.hashCode().toLong()
    override val displayText = wishlistEntry.toString()
    override val itemViewType = ITEM_VIEW_TYPE

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
