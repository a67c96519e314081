/*
 * Holds the cart screen's single CartUiState flow, which starts in LOADING_FIRST and is filled by
 * collecting the cart observation flow through CartStateCollector. mapShoppingCartToList turns a
 * ShoppingCart into one flat list: for each entry group a header, then one B2B or B2C item model
 * per valid entry, then a single discount entry at the end. Later discount changes replace that
 * entry in place instead of rebuilding the list. The internal getters below the state code expose
 * private dependencies, delays and the state flow under other names for helper functions in
 * app.cart.viewmodel.
 */
package de.quatadex.app.features.cart.cart

import app.cart.discount.DiscountState
import app.cart2.CartItemEntry
import app.ui.groupheader.GroupHeaderItem
import app.cart3.B2BCartItemUiModel
import app.cart3.B2CCartItemUiModel
import app.cart3.ItemDiscountUiModel
import app.cart3.RrpPriceUiModel
import app.cart.mapping.CartSummaryMapper
import app.cart.mapping.DiscountCodeErrorMapper
import app.cart.mapping.ProductCartItemDependencies
import app.cart.mapping.ResourceProviderHolder
import app.cart.usecases.AddDiscountToCartUseCase
import app.cart.usecases.ClearCartUseCase
import app.cart.usecases.ObserveCartUseCase
import app.cart.usecases.RemoveDiscountFromCartUseCase
import app.cart.usecases.UpdateAmountForProductInCartUseCase
import app.cart.viewmodel.CartUiState
import app.cart.viewmodel.CartViewAction
import app.common.ui.decimalFormat
import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import app.tracking.cart.TrackAddOrRemoveCartItemToWishlistUseCase
import app.tracking.cart.TrackCartItemEventsUseCase
import app.cart.viewmodel.bottomSheetStateChangedContinuation
import app.tracking.cart.TrackCheckoutStartedUseCase
import app.tracking.cart.TrackCouponUseCase
import app.tracking.cart.TrackRemoveCartItem
import app.usecases.DeleteCartItemUseCase
import app.usecases.FilterAndDeleteInvalidCartEntriesUseCase
import app.usecases.execute
import app.usecases.GetProductUseCase
import app.usecases.UserFlagUseCase
import app.usecases.UserStatusUseCase
import app.usecases.account.ProductBannerRepository
import app.usecases.account.ProductPromotionRepository
import app.viewaction.ViewState
import wishlist2.ProductImageRepository
import wishlist2.ProductPriceRepository
import de.quatadex.app.R
import de.quatadex.app.domain.clean.mappers.NumericToMoneyModel
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CartViewModel(
    private val isUserB2BUseCase: UserStatusUseCase,
    private val observerIfUserWasForcedToLogOutUseCase: ProductPromotionRepository,
    private val interactWithForceLogoutBanner: ProductBannerRepository,
    internal val isUserLoggedInUseCase: UserFlagUseCase,
    internal val observeCartUseCase: ObserveCartUseCase,
    private val refreshCartUseCase: ClearCartUseCase,
    private val updateAmountForCartItemUseCase: UpdateAmountForProductInCartUseCase,
    private val deleteCartItemFromCartUseCase: DeleteCartItemUseCase,
    private val filterAndDeleteInvalidCartEntries: FilterAndDeleteInvalidCartEntriesUseCase,
    private val addDiscountToCarUseCase: AddDiscountToCartUseCase,
    internal val removeDiscountFromCartUseCase: RemoveDiscountFromCartUseCase,
    private val addOrUpdateProductInWishlistUseCase: ProductPriceRepository,
    private val deleteProductFromWishlistUseCase: ProductImageRepository,
    internal val getProductUseCase: GetProductUseCase,
    internal val updateLastSeenProductsWithDiscountUseCase: UpdateLastSeenProductsWithDiscountUseCase,
    private val trackCartItemAddedToWishlistUseCase: TrackAddOrRemoveCartItemToWishlistUseCase,
    private val trackRemoveCartItemFromShoppingCartUseCase: TrackRemoveCartItem,
    private val trackDiscountAppliedOrFailedUseCase: TrackCouponUseCase,
    internal val trackCheckoutStartedUseCase: TrackCheckoutStartedUseCase,
    internal val trackCartBottomSheetState: TrackCartItemEventsUseCase,
    private val productCartToCartItemUiModelMapper: ProductCartItemDependencies,
    internal val cartToBottomCheckoutUiModel: CartSummaryMapper,
    private val cartToCartGroupHeaderUiModelMapper: ResourceProviderHolder,
    private val discountErrorToMessageMapper: DiscountCodeErrorMapper
) : BaseViewModel<CartViewAction>() {

    var job: Job? = null
    // These two delays are reachable only through discountStateDuration and discountFeedbackDelay
    // below.
    private val firstDelayMillis: Long = 2000
    private val secondDelayMillis: Long = 800
    // LOADING_FIRST marks the state before the first cart arrives; refreshCart checks for it.
    internal val _uiState: MutableStateFlow<CartUiState> =
        MutableStateFlow(CartUiState(ViewState.LOADING_FIRST))
    // Exposes the same mutable flow object as _uiState, so a write through either name changes the
    // one state.
    val uiState: MutableStateFlow<CartUiState> = _uiState

    init {
        launch {
            // Collection starts 400 ms after creation. collect then suspends for as long as the
            // cart flow keeps emitting, with each value handled by CartStateCollector.
            delay(400)
            observeCartUseCase.execute().collect(CartStateCollector(this@CartViewModel))
        }
    }

    // The result is empty only when the cart has no entry groups. Every group adds its header even
    // if all its entries are filtered out, and any non-empty result ends with exactly one
    // discountState entry.
    internal suspend fun mapShoppingCartToList(
        cart: ShoppingCart,
        discountState: DiscountState
    ): List<CartItemEntry> {
        // Read once per mapping, so every item in one cart uses the same B2B or B2C layout.
        val isB2B = isUserB2BUseCase.isEnabled()
        val cartItemUiModels = mutableListOf<CartItemEntry>()

        for (productCartEntryGroup in cart.entryGroups) {
            val cartItemList = filterAndDeleteInvalidCartEntries.execute(
                productCartEntryGroup.entries,
                productCartEntryGroup.carId,
                cart.id
            )
                .map { productCart ->
                    val mappedProductCart = productCart.copy(carId = productCartEntryGroup.carId ?: "")
                    // The cart-wide tax rate applies to every item.
                    val taxPercent = cart.tax.rate
                    if (isB2B) {
                        val cartItem = mappedProductCart.cartItem
                        val productUiModel =
                            productCartToCartItemUiModelMapper.productUiModelMapper.map(mappedProductCart)
                        // A discount counts only when its percentage is above zero; 0.0 keeps the
                        // normal price.
                        val hasDiscount = cartItem.discountPercentage.value > 0.0
                        // Business customers see prices without tax
                        val taxFactor = taxPercent.value / 100 + 1
                        // The shown price is the discounted one when a discount exists, and both
                        // prices are then divided by the same factor.
                        val grossPrice = if (hasDiscount) cartItem.discountPrice else cartItem.price
                        val netPrice = grossPrice.divideBy(taxFactor)
                        // The undiscounted net price is what the discount block shows next to its
                        // label.
                        val originalNetPrice = cartItem.price.divideBy(taxFactor).formattedWithCurrency()
                        // The label is always built: the formatted percentage, "% " and the
                        // localized discount word. The hasDiscount flag passed along tells the
                        // model whether it applies.
                        val discountLabel = decimalFormat().format(cartItem.discountPercentage.value) + "% " +
                            productCartToCartItemUiModelMapper.resourceProvider.getString(R.string.discount)
                        B2BCartItemUiModel(
                            productUiModel,
                            netPrice.formattedWithCurrency(),
                            grossPrice.formattedWithCurrency(),
                            ItemDiscountUiModel(discountLabel, originalNetPrice, hasDiscount)
                        )
                    } else {
                        val cartItem = mappedProductCart.cartItem
                        val product = mappedProductCart.product
                        val productUiModel =
                            productCartToCartItemUiModelMapper.productUiModelMapper.map(mappedProductCart)
                        val amount = cartItem.amount
                        // Without an RRP, a zero amount in the product's currency is used, so the
                        // total below still formats.
                        val rrp = product.prices.rrp ?: NumericToMoneyModel.map(
                            0,
                            StringToCurrencyModel.map(product.currency?.currencyCode)
                        )
                        // The RRP is scaled by the quantity, e.g. an RRP of 10.00 with amount 3
                        // gives 30.00.
                        val rrpTotal = rrp.multiplyBy(amount)
                        // A product discount display value of "20" becomes "-20%"; with no
                        // discount or no display value the text is empty and the RRP discount flag
                        // below is false.
                        val discountText = product.discount?.displayValue?.let { "-$it%" } ?: ""
                        val rrpPriceUiModel = RrpPriceUiModel(
                            rrpTotal.formattedWithCurrency(),
                            discountText,
                            discountText.isNotEmpty()
                        )
                        val hasDiscount = cartItem.discountPercentage.value > 0.0
                        // Discount price when the percentage is positive, list price otherwise;
                        // the list price is also kept for the discount block.
                        val price = if (hasDiscount) cartItem.discountPrice else cartItem.price
                        val originalPrice = cartItem.price.formattedWithCurrency()
                        val discountLabel = decimalFormat().format(cartItem.discountPercentage.value) + "% " +
                            productCartToCartItemUiModelMapper.resourceProvider.getString(R.string.discount)
                        B2CCartItemUiModel(
                            productUiModel,
                            price.formattedWithCurrency(),
                            ItemDiscountUiModel(discountLabel, originalPrice, hasDiscount),
                            rrpPriceUiModel
                        )
                    }
                }
                .toMutableList<CartItemEntry>()

            // Universal groups get a fixed label; every other group type puts its title into the
            // car-specific label.
            val header = if (productCartEntryGroup.groupType == GroupType.Universal) {
                GroupHeaderItem(
                    cartToCartGroupHeaderUiModelMapper.resourceProvider.getString(
                        R.string.shoppingcart_group_label_universal
                    )
                )
            } else {
                GroupHeaderItem(
                    cartToCartGroupHeaderUiModelMapper.resourceProvider.getFormattedString(
                        R.string.shoppingcart_group_label_car_specific,
                        productCartEntryGroup.title
                    )
                )
            }
            // Inserting at index 0 puts each header ahead of its own group's items before the
            // group joins the whole list.
            cartItemList.add(0, header)
            cartItemUiModels.addAll(cartItemList)
        }

        // plus returns a new list with the discount entry appended once after all groups.
        return if (cartItemUiModels.isNotEmpty()) {
            cartItemUiModels.plus(discountState)
        } else {
            cartItemUiModels
        }
    }

    // Returns the first DiscountState in the list, or null when there is none, e.g. before the
    // first cart was mapped or when the cart list was empty.
    internal fun List<CartItemEntry>.findDiscount(): DiscountState? {
        return this.filterIsInstance<DiscountState>().firstOrNull()
    }

    // Reads the current value and writes a copy whose list has its discount entry swapped. A list
    // with no DiscountState comes back unchanged.
    private fun MutableStateFlow<CartUiState>.updateListWithDiscount(discountState: DiscountState) {
        this.value =
            this.value.copy(listOfCartItem = this.value.listOfCartItem.replaceDiscount(discountState))
    }

    // Every DiscountState entry is replaced and every other entry keeps its position.
    private fun List<CartItemEntry>.replaceDiscount(newItem: DiscountState): List<CartItemEntry> {
        return this.map {
            if (it is DiscountState) {
                newItem
            } else {
                it
            }
        }
    }

    // Passed to the cart by CartStateCollector; the work runs in a coroutine, so the UI callback
    // returns at once.
    internal fun onBottomSheetStateChanged(bottomSheetState: Int) {
        launch {
            bottomSheetStateChangedContinuation(this@CartViewModel, bottomSheetState)
        }
    }

    // After the first load, the state is marked LOADING_FINISHED right away; while it is still
    // LOADING_FIRST the flag is left as is. The cart is cleared only after a further 1000 ms.
    internal fun refreshCart() {
        launch {
            if (_uiState.value.loading != ViewState.LOADING_FIRST) {
                _uiState.update {
                    it.copy(
                        loading = ViewState.LOADING_FINISHED
                    )
                }
            }
            delay(1000)
            refreshCartUseCase.clear()
        }
    }

    // The members below give the app.cart.viewmodel helpers the names they use.
    internal val viewState: MutableStateFlow<CartUiState> get() = _uiState
    // viewState, mutableState, _uiState and uiState all return the same flow.
    internal val mutableState: MutableStateFlow<CartUiState> get() = _uiState
    internal val applyDiscountCodeUseCase get() = addDiscountToCarUseCase
    internal val deleteCartItemUseCase get() = deleteCartItemFromCartUseCase
    internal val forcedLogoutUseCase get() = observerIfUserWasForcedToLogOutUseCase
    internal val resetForcedLogoutUseCase get() = interactWithForceLogoutBanner
    internal val discountErrorMapper get() = discountErrorToMessageMapper
    internal val discountCodeTracker get() = trackDiscountAppliedOrFailedUseCase
    internal val addToWishlistUseCase get() = addOrUpdateProductInWishlistUseCase
    // Returns the constructor's deleteProductFromWishlistUseCase under this name.
    internal val productImageRepository get() = deleteProductFromWishlistUseCase
    internal val updateAmountForProductInCartUseCase get() = updateAmountForCartItemUseCase
    internal val trackRemoveCartItem get() = trackRemoveCartItemFromShoppingCartUseCase
    // This and trackWishlistUseCase return the same tracker.
    internal val trackAddOrRemoveCartItemToWishlistUseCase get() = trackCartItemAddedToWishlistUseCase
    internal val trackWishlistUseCase get() = trackCartItemAddedToWishlistUseCase

    // A discount result shows its feedback after discountFeedbackDelay and goes back to the
    // default input after discountStateDuration in all.
    internal val discountFeedbackDelay: Long get() = secondDelayMillis
    // With the values above, the feedback appears after 800 ms and the default input returns after
    // 2000 ms.
    internal val discountStateDuration: Long get() = firstDelayMillis

    // Forwards the action to BaseViewModel's emitAction.
    internal fun sendViewAction(action: CartViewAction) = emitAction(action)

    // Lets callers swap the discount entry on any given state flow, not only on _uiState.
    internal fun updateDiscountState(state: MutableStateFlow<CartUiState>, discountState: DiscountState) =
        state.updateListWithDiscount(discountState)
}
