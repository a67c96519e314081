package repository

import app.data.repository.CartOperation
import app.data.repository.TrackingCartUpdateInfo
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import oh.a_2
import oh.f_2
import oh.k_2
import app.cart.request.ShoppingCartApiRequest

interface CartRepository {
    /**
     * The cart id may be null, and observeCartId emits nullable ids as well.
     */
    fun getCartId(): String?

    fun observeCartId(): f_2<String?>

    fun getCart(cartId: String): k_2<ShoppingCart>

    /**
     * Returns k_2<Any>. Use addItemWithResult to get a typed CartOperation.
     */
    fun addItem(
        product: Product,
        activeMarket: String,
        quantity: Int,
        langCode: String,
    ): k_2<Any>

    fun addItemWithResult(
        product: Product,
        activeMarket: String,
        quantity: Int,
        langCode: String,
    ): k_2<CartOperation>

    fun syncCart()
    fun observeCheckout(): f_2<TrackingCartUpdateInfo>
    /**
     * Quantity is passed as text, and the untyped result may be null.
     */
    suspend fun updateItemQuantity(
        itemId: String,
        quantityText: String,
    ): Any?

    fun clearCart()

    fun getCartState(): ShoppingCartState
    /**
     * Updates are observed per product id, and each emitted event may be null.
     */
    fun observeUpdate(productId: String): f_2<ShoppingCartApiRequest.CartRelayEvent?>
    fun observeCartState(): f_2<ShoppingCartState>
    fun observeDiscounts(): f_2<List<CartDiscount>>
    fun removeItem(itemId: String): a_2

}
