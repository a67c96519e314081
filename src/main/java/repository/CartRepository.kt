package repository

import app.data.repository.CartOperation
import app.data.repository.TrackingCartUpdateInfo
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.cart.request.ShoppingCartApiRequest

interface CartRepository {
    /**
     * The cart id may be null, and observeCartId emits nullable ids as well.
     */
    fun getCartId(): String?

    fun observeCartId(): Observable<String?>

    fun getCart(cartId: String): Single<ShoppingCart>

    /** Applies discountCode to the cart; the answer is the updated cart. */
    fun getCart2(discountCode: String): Single<ShoppingCart>

    /**
     * addItem adds quantity to the product's entry; addItemWithResult sets the amount of a cart
     * entry. Both give the CartOperation that was run.
     */
    fun addItem(
        product: Product,
        activeMarket: String?,
        quantity: Int,
        langCode: String?,
    ): Single<CartOperation>

    fun addItemWithResult(
        product: Product,
        activeMarket: String?,
        quantity: Int,
        langCode: String?,
    ): Single<CartOperation>

    fun syncCart()
    fun observeCheckout(): Observable<TrackingCartUpdateInfo>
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
    fun observeUpdate(productId: String): Observable<ShoppingCartApiRequest.CartRelayEvent?>
    fun observeCartState(): Observable<ShoppingCartState>
    fun observeDiscounts(): Observable<List<CartDiscount>>
    fun removeItem(itemId: String): Completable

}
