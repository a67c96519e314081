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

suspend fun FilterAndDeleteInvalidCartEntriesUseCase.execute(cartItems: List<CartItem>,
                                                             carId: String?,
                                                             countryCode: String): List<ProductCart> {
    // coroutineScope waits for all lookups; one thrown exception cancels the rest and propagates.
    return coroutineScope {
        cartItems
            .map { cartItem ->
                cartItem to async(Dispatchers.IO) {
                    val discountCode = shoppingCartRepository.getShoppingCartState()
                        ?.getShoppingCartOrNull()
                        ?.discounts
                        ?.getDiscountCodeFromU2D()
                    val callResult = catalogRepository.getProduct(cartItem.productId, carId ?: "", discountCode = discountCode)
                    // Only InvalidProduct removes the item from the cart; other errors just drop
                    // it from the result.
                    if (callResult is CallResult.Error && callResult.error is AppError.Catalog.InvalidProduct) {
                        // The product is no longer valid, so it is removed from the cart
                        cartItem.productId
                        shoppingCartRepository.removeItem(countryCode, cartItem.id)
                        CallResult.Error(callResult.error)
                    } else {
                        callResult
                    }
                }
            }
            .map { it.first to it.second.await() }
            .filter { it.second.getOrNull() != null }
            .map { product ->
                val wishListItem = wishlistRepository.observeEntries().firstValue()?.find {
                    // Without a car only UNIVERSAL wishlist entries match; otherwise the car id
                    // must match.
                    if (carId.isNullOrEmpty()) {
                        it.productId == product.first.productId && it.groupType == "UNIVERSAL"
                    } else {
                        it.productId == product.first.productId && it.carId == carId
                    }
                } != null
                ProductCart(product.first, product.second.getOrNull()!!, wishListItem)
            }
    }
}
