/*
 * Posts the item found by the clicked entry's id to itemsEventSource.
 */
package wishlist

suspend fun WishlistViewModel.onWishlistItemClicked(wishlistItem: app.wishlist.WishlistItemUiModel) {
    withItemById(wishlistItem.id) {
        itemsEventSource.value = it
    }
}
