package app.productlist

import app.network.call.CallResult

/**
 * The heart of a product row: a listed product is taken off the wishlist, any other is put on it
 * (for the row's car, with its default quantity). The flag then holds the outcome: a failed call
 * keeps the previous value. updateWishlistState publishes it to every row of that product.
 */
suspend fun ProductListViewModel2.handleLikeButtonClicked(item: ProductListItemUiModel) {
    val carId = item.currentGarageEntry?.carId
    val isInWishList = if (item.isInWishList) {
        deleteProductFromWishlistItemUseCase.removeFromWishList(item.product.id, carId) !is CallResult.Success
    } else {
        addProductToWishlistUseCase.execute(item.product, item.product.quantityAmountDefault, carId) is CallResult.Success
    }
    updateWishlistState(item.product.id, isInWishList)
}
