/*
 * Collects wishlist lists from the use case, passing each one, with null read as empty, to a new
 * WishlistCountCollector.
 */
package app.listeners

import de.quatadex.app.MainActivityViewModel

suspend fun observeWishlistCountCoroutine(viewModel: MainActivityViewModel) {
    viewModel.getProductsFromWishlistUsecase().collect { WishlistCountCollector(viewModel).emit(it.orEmpty()) }
}
