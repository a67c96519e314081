/*
 * Flags each listed product as in or out of the wishlist and passes its index and item to
 * wishlistUpdateEvent. A failed wishlist call counts as an empty wishlist, so every flag is
 * cleared.
 */
package app.productlist

import app.network.call.CallResult
import wishlist.model.Wishlist

internal
suspend fun ProductListViewModel2.checkIsProductsInWishList() {
    val wishlist = (wishlistUseCase.getWishlist() as? CallResult.Success<*>)?.value as Wishlist?
    val items = wishlist?.items ?: emptyList()
    getProductsLiveData().value?.forEachIndexed { index, productItem ->
        // A wishlist entry without a car id matches the product for any car
        val isListing = items.firstOrNull { wishListItem ->
            (wishListItem.productId == productItem.product.id) &&
                    (wishListItem.carId.isEmpty() || (productItem.garageEntry?.carId
                        ?: "") == wishListItem.carId)
        } != null
        // A row missing from the current list value at this index gets no flag and no event.
        getProductsLiveData().value?.getOrNull(index)?.let { model ->
            model.isInWishList = isListing
            wishlistUpdateEvent.k(Pair(index, productItem))
        }
    }
}
