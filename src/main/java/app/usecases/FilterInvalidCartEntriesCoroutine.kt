/*
 * Checks cart items against the catalog and returns the valid ones as ProductCart entries. Each
 * item's details are fetched in parallel on the IO dispatcher, using the cart's discount code. An
 * item the catalog reports as an invalid product gets its quantity set to "0". Failed lookups are
 * dropped from the result, and the rest are marked with whether they are on the wish list. Results
 * keep the input order because they are awaited in list order.
 */
package app.usecases

import app.network.call.CallResult
import app.network.call.getOrNull
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.CartItem
import de.quatadex.app.domain.models.refactor.cart.ProductCart
import de.quatadex.app.domain.models.refactor.cart.getDiscountCodeFromU2D
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

suspend fun FilterAndDeleteInvalidCartEntriesUseCase.execute(cartItems: List<CartItem>,
                                                             carId: String?,
                                                             countryCode: String): List<ProductCart> {
    return coroutineScope {
        cartItems
            .map { cartItem ->
                cartItem to async(Dispatchers.IO) {
                    // The cart state is read again inside each job. The code is null if the state,
                    // its shopping cart or its discounts are missing.
                    val discountCode = shoppingCartRepository.getCartState()
                        ?.getShoppingCartOrNull()
                        ?.discounts
                        ?.getDiscountCodeFromU2D()
                    // A null carId is sent as an empty string.
                    val callResult = catalogRepository.getProductDetails(cartItem.productId, carId ?: "", discountName = discountCode)
                    if (callResult is CallResult.Failure && callResult.error is AppError.Catalog.InvalidProduct) {
                        // The product is no longer valid, so it is removed from the cart
                        cartItem.productId
                        shoppingCartRepository.updateItemQuantity(cartItem.id, "0")
                        // This returns a Failure with the same error, so the item is filtered out
                        // below.
                        CallResult.Failure(callResult.error)
                    } else {
                        callResult
                    }
                }
            }
            .map { it.first to it.second.await() }
            .filter { it.second.getOrNull() != null }
            .map { product ->
                val wishListItem = wishlistRepository.observeEntries().first().find {
                    // With no car, only UNIVERSAL entries match. With a car, the carId must match.
                    // For example, for carId "X", an entry for the same product with carId "X"
                    // sets the flag.
                    if (carId.isNullOrEmpty()) {
                        it.productId == product.first.productId && it.groupType == "UNIVERSAL"
                    } else {
                        it.productId == product.first.productId && it.carId == carId
                    }
                } != null
                // The !! cannot fail here because the filter kept only results where getOrNull
                // returned a value.
                ProductCart(product.first, product.second.getOrNull()!!, wishListItem)
            }
    }
}
