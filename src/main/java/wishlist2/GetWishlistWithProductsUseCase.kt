/*
 * Loads the wishlist without forcing an update and, for each item in order, loads its product with
 * the cart's current discount code, pairing item and product into a ProductWishlist. A failed
 * wishlist load is returned unchanged. A failed product load only drops that item, so the list can
 * be shorter than the wishlist.
 */
package wishlist2

import app.api.safecall.safeApiCall
import app.network.call.CallResult
import repository.CartRepository
import repository.ProductRepository
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import errors.ErrorParser
import kotlinx.coroutines.rx2.await
import repository.WishlistRepositoryV2
import wishlist.model.ProductWishlist

class GetWishlistWithProductsUseCase(
    private val catalogRepository: ProductRepository,
    private val errorParser: ErrorParser,
    private val wishlistRepositoryV2: WishlistRepositoryV2,
    private val shoppingCartRepository: CartRepository,
) {

    suspend fun execute(): CallResult<List<ProductWishlist>> {
        return when (val result = wishlistRepositoryV2.getWishlist(false)) {
            is CallResult.Failure -> result
            is CallResult.Success -> {
                val products = mutableListOf<ProductWishlist>()

                result.value.items.forEach { item ->
                    val discountCode = shoppingCartRepository.getCartState()
                        ?.run { getShoppingCartOrNull()?.discounts?.getDiscountCodeFromU2D() }

                    // Since the result is checked as a CallResult, one failed load skips that item
                    // and the rest still load.
                    val productResult = safeApiCall(errorParser) {
                        catalogRepository.observeProduct(
                            item.productId,
                            item.carId,
                            discountCode
                        ).await()
                    }

                    // Items whose product could not be loaded are left out
                    if (productResult is CallResult.Success) {
                        products.add(
                            ProductWishlist(
                                wishlistItem = item,
                                product = productResult.value
                            )
                        )
                    }
                }
                // Success holds even an empty list, as when every product load failed.
                CallResult.Success(products)
            }
        }
    }
}
