/*
 * Toggles the wishlist like of a last-seen product, removing or adding it based on its current
 * isLiked flag. The flag is then updated from the call result, and the entry is refreshed.
 */
package app.ui.listeners

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import lastseen.LastSeenProductItem
import app.network.call.CallResult

internal suspend fun ProductDetailsViewModel.lastSeenLikeContinuation(likeEntry: LastSeenProductItem) {
    // The cart id is read once and reused by both the wishlist call and the refresh.
    val shoppingCart = shoppingCartId()
    val quantity = likeEntry.product.quantityAmountDefault
    val response = if (likeEntry.isLiked) {
        this.removeFromWishlistUseCase.execute(likeEntry.product.id, shoppingCart)
    } else {
        this.addToWishlistUseCase.execute(
            product = likeEntry.product,
            quantity = quantity,
            shoppingCart = shoppingCart
        )
    }

    // A successful removal unlikes the item, a successful addition likes it
    likeEntry.isLiked = if (likeEntry.isLiked) {
        // On failure the flag keeps its old value, for example a liked item whose removal fails
        // stays liked.
        response !is CallResult.Success
    } else {
        response is CallResult.Success
    }
    
    refreshLastSeenProduct(
        lastSeenItem = likeEntry,
        cart = shoppingCart,
        quantity = quantity
    )
}
