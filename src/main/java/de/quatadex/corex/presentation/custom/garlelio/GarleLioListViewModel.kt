/*
 * Loads the products for one gen-art id and the garage's selected car into a single
 * GarleLioListState flow, then edits that list in place as the screen reports quantity changes,
 * wishlist toggles and add-to-cart progress. Init reads the remote toggle, fetches the products,
 * looks up their wishlist flags, fetches lowest 30-day prices only when the cart has a global
 * discount and the user is not B2B, and maps each product through GarleLioMapper. Later changes go
 * through _state.update, copying only the matching items, so they have an effect only once the
 * load has filled products.
 */
package de.quatadex.corex.presentation.custom.garlelio

import app.garlelio.GarleLioListState
import app.garlelio.RalraVikView
import app.cart.GlobalDiscountChecker
import app.complementary.GarleLioMapper
import app.complementary.ProductParams
import app.domain.garage.GetSelectedCarInGarageUseCase
import app.network.call.CallResult
import app.pricing.Lowest30DayPriceUseCase
import app.remoteconfig.RemoteConfigHolder
import app.tracking.cart.TrackAddGarleLioToCartUseCase
import app.usecases.AddOrUpdateProductUseCase
import app.usecases.GetProductUseCase
import app.usecases.UserStatusUseCase
import garlelio.AddToCartState
import garlelio.GarleLioUiModel
import app.garlelio.addToCartContinuation
import app.garlelio.garleLioClickContinuation
import app.network.call.getOrNull
import ralravik.GetRalraVikFromGenArtUseCase
import de.quatadex.app.domain.models.refactor.rounded
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wishlist2.IsProductsInWishlistUseCase
import wishlist2.ProductImageRepository
import wishlist2.ProductPriceRepository

class GarleLioListViewModel(
    private val params: RalraVikNavArgs,
    private val isRalraVikFeatureEnabledUseCase: RemoteConfigHolder,
    private val getRalraVikUseCase: GetRalraVikFromGenArtUseCase,
    private val productMapper: GarleLioMapper,
    private val get30DayLowestPriceUseCase: Lowest30DayPriceUseCase,
    private val isUserB2BUseCase: UserStatusUseCase,
    private val addProductToWishlistUseCase: ProductPriceRepository,
    private val removeProductFromWishlistUseCase: ProductImageRepository,
    private val areProductsInWishlistUseCase: IsProductsInWishlistUseCase,
    val addProductToCartUseCase: AddOrUpdateProductUseCase,
    val getProductUseCase: GetProductUseCase,
    val trackAddToCartUseCase: TrackAddGarleLioToCartUseCase,
    private val getDiscountTypeFromCartUseCase: GlobalDiscountChecker,
    private val getSelectedCarInGarageUseCase: GetSelectedCarInGarageUseCase,
): BaseViewModel<RalraVikView>() {

    private val _state = MutableStateFlow(GarleLioListState())
    /**
     * Exposes the same flow object as _state, so collectors see every update made here.
     */
    val state: MutableStateFlow<GarleLioListState> = _state

    init {
        launch {
            // Written before any network call, so while loading, visibility follows the remote
            // toggle alone.
            val ralraVikFeatureToggle = isRalraVikFeatureEnabledUseCase.remoteConfig.getBoolean("ralraVikFeature")
            _state.update { state ->
                state.copy(showProducts = ralraVikFeatureToggle)
            }
            val selectedCar = getSelectedCarInGarageUseCase.execute()
            // With no selected car, the empty string is passed on as the car id.
            val selectedCarId = selectedCar?.id.orEmpty()
            val params = GetRalraVikFromGenArtUseCase.Params(
                genArt = params.genArtId,
                carId = selectedCarId
            )
            when (val ralraVik = getRalraVikUseCase.execute(
                params = params
            )) {
                is CallResult.Failure -> {
                    // On failure only the spinner is cleared; showProducts keeps the toggle value
                    // set above and products stay empty.
                    _state.update { it.copy(isLoading = false) }
                }
                is CallResult.Success -> {
                    val products = ralraVik.value
                    val isProfileB2B = isUserB2BUseCase.isEnabled()
                    // A null answer becomes an empty map, which makes every product count as not
                    // in the wishlist.
                    val currentWishListStatus = areProductsInWishlistUseCase.execute(products.map {
                        it.id
                    }, selectedCarId).orEmpty()

                    val isGlobalDiscountForTheCart = getDiscountTypeFromCartUseCase.hasGlobalDiscount()
                    val shouldShowOldPrice = isGlobalDiscountForTheCart && !isProfileB2B
                    // The price lookup is skipped unless the old price can be shown, so the
                    // per-product find below then always yields null.
                    val lowest30DayResults = if (shouldShowOldPrice) {
                        get30DayLowestPriceUseCase.execute(products.map { it.id })
                    } else {
                        emptyList()
                    }
                    val productListItems = products.map { genArticle ->
                        val discountedSalesValueGross = genArticle.prices.discountedSalesValueGross
                        val shouldDisplayLowest30DayPrice =
                            shouldShowOldPrice && (genArticle.prices.discountPercentage != null)
                        val lowest30DayResultForProduct =
                            lowest30DayResults.find { it.productId == genArticle.id }
                        val lowestPrice = lowest30DayResultForProduct?.lowest

                        // Picks the smaller price: with a discounted roundedValue of 19.99 and a
                        // lowest of 24.0, the discounted amount is shown; with a lowest of 17.5,
                        // the rounded lowest is shown instead. If either is missing, the
                        // discounted amount (or blank) is used.
                        val displayLowest30DayPrice = when {
                            lowestPrice == null || discountedSalesValueGross == null -> {
                                "${discountedSalesValueGross?.amount ?: ""} \u20ac"
                            }
                            discountedSalesValueGross.roundedValue < lowestPrice -> {
                                "${discountedSalesValueGross.amount} \u20ac"
                            }
                            else -> {
                                val roundedLowestPrice = lowestPrice.rounded()
                                "$roundedLowestPrice \u20ac"
                            }
                        }
                        productMapper.map(
                            ProductParams(
                                product = genArticle,
                                isB2B = isProfileB2B,
                                isInWishlist = currentWishListStatus[genArticle.id] ?: false,
                                selectedCarId = selectedCarId,
                                showLowest30DayPrice = shouldShowOldPrice && shouldDisplayLowest30DayPrice,
                                lowest30DayPrice = displayLowest30DayPrice
                            )
                        )
                    }
                    _state.update {
                        // Builds a fresh state instead of copying, so any field not listed returns
                        // to its default; showProducts now also needs a non-empty list.
                        GarleLioListState(
                            isLoading = false,
                            showProducts = productListItems.isNotEmpty() && ralraVikFeatureToggle,
                            products = productListItems,
                            showLowest30DayPrice= shouldShowOldPrice
                        )
                    }
                }
            }
        }
    }

    // Sets the add-to-cart state of the item with the given product id.
    private fun updateAddToCartState(productId: String, addToCartState: AddToCartState) {
        // Every item with this product id is updated, so duplicates change together; items with
        // other ids keep their state.
        _state.update { state ->
            state.copy(products = state.products.map { item ->
                if (item.productId == productId) item.copy(addToCartState = addToCartState) else item
            })
        }
    }

    // A tapped product is loaded and handed to the screen (GarleLioClickedAction); the quantity
    // travels as the position.
    fun productClick(productId: String, carId: String, qty: Int) {
        launch { garleLioClickContinuation(this@GarleLioListViewModel, productId, carId, qty) }
    }

    fun onQuantitySelected(itemId: String, amount: String) {
        // Matches on itemId rather than productId, unlike the other updates in this class.
        _state.update { state ->
            state.copy(products = state.products.map { item ->
                if (item.itemId == itemId) item.copy(selectedAmount = amount) else item
            })
        }
    }

    fun addToCart(uiModel: GarleLioUiModel) {
        launch { addToCartContinuation(uiModel, this@GarleLioListViewModel) }
    }

    // Adds the product to the wishlist or removes it; the flag follows the server's answer.
    fun toggleWishlist(uiModel: GarleLioUiModel) {
        launch {
            // The current flag decides the direction, and the local flag changes only on a Success
            // result, so a failed call leaves the heart as it was.
            if (uiModel.isInWishlist) {
                if (removeProductFromWishlistUseCase.removeFromWishList(uiModel.productId, uiModel.carId) is CallResult.Success) {
                    updateWishlistState(uiModel.productId, false)
                }
            } else {
                // Adding needs the full product; if it can't be loaded, the coroutine returns
                // without touching the state.
                val product = getProductUseCase.getProduct(uiModel.productId, uiModel.carId, true).getOrNull() ?: return@launch
                // A non-numeric amount such as "" or "abc" falls back to a quantity of 1.
                val quantity = uiModel.selectedAmount.toIntOrNull() ?: 1
                if (addProductToWishlistUseCase.execute(product, quantity, uiModel.carId) is CallResult.Success) {
                    updateWishlistState(uiModel.productId, true)
                }
            }
        }
    }

    // The add-to-cart continuation's name for updateAddToCartState.
    fun setProductPrice(productId: String, addToCartState: AddToCartState) = updateAddToCartState(productId, addToCartState)

    // Sets the wishlist flag of the item with the given product id.
    private fun updateWishlistState(productId: String, isInWishlist: Boolean) {
        _state.update { state ->
            state.copy(products = state.products.map { item ->
                if (item.productId == productId) item.copy(isInWishlist = isInWishlist) else item
            })
        }
    }

}
