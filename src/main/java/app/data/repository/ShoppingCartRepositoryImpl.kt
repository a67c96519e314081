package app.data.repository

import api.ShoppingCartApi
import app.cart.request.ShoppingCartApiRequest
import app.cart.request.ShoppingCartApiRequest.CartRelayEvent
import app.cart.request.ShoppingCartApiRequest.CartResult
import app.errorreporting.ErrorReporter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.cart.ShoppingCartDtoToCartModel
import de.quatadex.app.domain.models.CartEntryUpdate
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.app.domain.models.refactor.discount.CartDiscount
import errors.ErrorParser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import repository.CartRepository
import repository.UserPreferences

/**
 * The shopping cart: its id is kept in the preferences ("cartId"), its state in a relay. Entry
 * changes run as CartOperations through ShoppingCartApiRequest; loading the cart and discount
 * codes use the Rx calls of the same API.
 */
class ShoppingCartRepositoryImpl(
    shoppingCartApi: ShoppingCartApi,
    shoppingCartApiRx: ShoppingCartApi,
    userPreferences: UserPreferences,
    private val errorReporter: ErrorReporter,
    private val errorParser: ErrorParser
) : CartRepository {

    @JvmField
    val apiRx: ShoppingCartApi = shoppingCartApiRx

    @JvmField
    val prefData: UserPreferences = userPreferences

    fun getPrefData(): UserPreferences = prefData

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val apiRequest = ShoppingCartApiRequest(shoppingCartApi, errorParser)

    private val cartState = BehaviorRelay.createDefault<ShoppingCartState>(ShoppingCartState.Idle)

    @JvmField
    val cartIdUpdates: PublishSubject<String> = PublishSubject.create()

    private val checkoutUpdates = PublishRelay.create<TrackingCartUpdateInfo>()

    /**
     * The product whose operation ran last; observeUpdate passes on request events only for it.
     */
    @Volatile
    private var updatingProductId: String? = null

    override fun getCartId(): String? = prefData.getCartId()

    override fun observeCartId(): Observable<String?> = cartIdUpdates.map { it }

    override fun getCart(cartId: String): Single<ShoppingCart> =
        apiRx.loadCart(cartId).map(ShoppingCartDtoToCartModel::map)

    fun load(cartId: String): Single<ShoppingCart> = getCart(cartId)

    override fun getCart2(discountCode: String): Single<ShoppingCart> = Single.defer {
        val code = discountCode.toRequestBody("text/plain".toMediaType())
        when (val state = getCartState()) {
            is ShoppingCartState.HasCart -> apiRx.addProductsToCart(state.cart.id, code)
            // Without a cart (a guest's first step) a new one is made, without a loaded one it is fetched; kept, it takes the code.
            else -> (if (state == ShoppingCartState.NotExistent) apiRx.getCart() else fetchCart())
                .map(ShoppingCartDtoToCartModel::map).doOnSuccess(::setCart)
                .flatMap { apiRx.addProductsToCart(it.id, code) }
        }
    }.map(ShoppingCartDtoToCartModel::map).doOnSuccess(::setCart)

    /**
     * The stored cart, or a new one when none is stored yet.
     */
    fun fetchCart(): Single<ShoppingCartDto> = getCartId()?.let(apiRx::loadCart) ?: apiRx.getCart()

    fun setCart(cart: ShoppingCart) {
        if (cart.id != getCartId()) {
            prefData.addFavoriteId(cart.id)
            cartIdUpdates.onNext(cart.id)
        }
        cartState.accept(ShoppingCartState.HasCart(cart))
    }

    /**
     * Adds quantity of the product to the entry group of the car activeMarket (the selected car
     * id); langCode is the page type reported to tracking. The operation is built from the current
     * cart state and has run when the Single succeeds, so an add that follows sees the cart it made.
     */
    override fun addItem(
        product: Product,
        activeMarket: String?,
        quantity: Int,
        langCode: String?,
    ): Single<CartOperation> =
        Single.just(getCartState())
            .flatMap(ProductCartAction(product, quantity, langCode.orEmpty(), activeMarket))
            .flatMap { operation -> rxSingle(Dispatchers.IO) { runProductRequest(operation); operation } }

    /**
     * Sets the amount of the cart entry activeMarket (its cart item id) to quantity; 0 removes it.
     */
    override fun addItemWithResult(
        product: Product,
        activeMarket: String?,
        quantity: Int,
        langCode: String?,
    ): Single<CartOperation> =
        Single.just(getCartState())
            .flatMap(CartItemAction(activeMarket.orEmpty(), quantity, langCode.orEmpty(), product))
            .doOnSuccess { operation -> scope.launch { runProductRequest(operation) } }

    suspend fun runProductRequest(operation: CartOperation) {
        updatingProductId = operation.productId
        when (val result = apiRequest.start(operation)) {
            is CartResult.Success -> {
                setCart(result.cart)
                operation.context?.let { info ->
                    info.cart = result.cart
                    checkoutUpdates.accept(info)
                }
            }
            is CartResult.Error -> cartState.accept(errorState(result.throwable))
            CartResult.Loading -> Unit
        }
    }

    /**
     * Loads the stored cart again, or a logged-in customer's cart (POST /carts with the token) when
     * none is stored; a guest without a stored cart id has none (NotExistent).
     */
    override fun syncCart() {
        if (getCartId() == null && prefData.getLanguage().isEmpty()) {
            cartState.accept(ShoppingCartState.NotExistent)
            return
        }
        fetchCart().map(ShoppingCartDtoToCartModel::map)
            .subscribeOn(Schedulers.io())
            .subscribe({ cart -> setCart(cart) }, { error -> cartState.accept(errorState(errorParser.parse(error))) })
    }

    override fun observeCheckout(): Observable<TrackingCartUpdateInfo> = checkoutUpdates

    /**
     * Sets the amount of the cart entry itemId; an amount below 1 removes the entry.
     */
    override suspend fun updateItemQuantity(itemId: String, quantityText: String): Any? {
        val cart = getCartState().getShoppingCartOrNull() ?: return null
        val group = cart.entryGroups.firstOrNull { group -> group.entries.any { it.id == itemId } } ?: return null
        val entry = group.entries.first { it.id == itemId }
        val quantity = quantityText.toInt()
        val operation = if (quantity < 1) {
            CartOperation.RemoveCartEntry(cart.id, itemId, entry.productId, null)
        } else {
            CartOperation.UpdateCartEntry(
                cartId = cart.id,
                entryId = itemId,
                update = CartEntryUpdate.from(entry.copy(amount = quantity), group.carId),
                productId = entry.productId,
                context = null
            )
        }
        runProductRequest(operation)
        return getCartState()
    }

    /**
     * Forgets the stored cart, for example after the order was placed.
     */
    override fun clearCart() {
        prefData.clearUserData()
        cartState.accept(ShoppingCartState.NotExistent)
    }

    override fun getCartState(): ShoppingCartState = cartState.value ?: ShoppingCartState.Idle

    override fun observeUpdate(productId: String): Observable<CartRelayEvent?> =
        apiRequest.relay.filter { updatingProductId == productId }.map { it }

    override fun observeCartState(): Observable<ShoppingCartState> = cartState

    override fun observeDiscounts(): Observable<List<CartDiscount>> =
        cartState.map { state -> state.getShoppingCartOrNull()?.discounts ?: emptyList() }

    /**
     * Removes the discount code itemId from the cart. Without a cart there is nothing to remove
     * from; after a failed load the cart is only fetched again.
     */
    override fun removeItem(itemId: String): Completable = Single.defer {
        when (val state = getCartState()) {
            is ShoppingCartState.HasCart -> apiRx.removeDiscount(state.cart.id, itemId)
            is ShoppingCartState.InitialError, is ShoppingCartState.CartError -> fetchCart()
            else -> Single.error(IllegalStateException("Discount needs a Cart to be removed from"))
        }
    }.map(ShoppingCartDtoToCartModel::map).doOnSuccess(::setCart).ignoreElement()

    private fun errorState(error: Throwable): ShoppingCartState =
        when (val state = getCartState()) {
            is ShoppingCartState.HasCart -> ShoppingCartState.CartError(error, state.cart)
            is ShoppingCartState.CartError -> ShoppingCartState.CartError(error, state.lastCart)
            else -> ShoppingCartState.InitialError(error)
        }
}
