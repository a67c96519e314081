/*
 * Bundles the cart, catalog and wish-list repositories that its execute extension function reads.
 */
package app.usecases

import repository.CartRepository
import repository.ProductRepository
import repository.WishListRepository

class FilterAndDeleteInvalidCartEntriesUseCase(
    val shoppingCartRepository: CartRepository,
    val catalogRepository: ProductRepository,
    val wishlistRepository: WishListRepository
)
