/*
 * Turns each result from the cart observation flow into a fresh CartUiState and writes it into the
 * view model's state flow. A cart that is present is flattened into list entries by the view
 * model's mapShoppingCartToList and summarised for the checkout sheet. A missing cart, an idle
 * cart or a failure each lead to a fixed or default state. The collector keeps no state of its own
 * and reads and writes everything through the CartViewModel it is given.
 */
package de.quatadex.app.features.cart.cart

import app.cart.discount.DiscountState
import app.cart3.B2BCartItemUiModel
import app.cart3.B2CCartItemUiModel
import app.cart.state.withDefaults
import app.cart.viewmodel.CartUiState
import app.network.call.CallResult
import app.viewaction.ViewState
import de.quatadex.app.domain.models.ShoppingCartState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CartStateCollector constructor(private val viewModel: CartViewModel) :
    FlowCollector<CallResult<ShoppingCartState>> {
    /**
     * Called once per emission of the collected flow, in order, so later cart states overwrite
     * earlier ones.
     */
    override suspend fun emit(value: CallResult<ShoppingCartState>) {
        with(viewModel) {
            // The new state is computed from the current one inside update, which swaps the value
            // atomically; the current state is needed to carry the discount entry forward and to
            // rebuild error states.
            _uiState.update { current: CartUiState ->
                val new = when (value) {
                    is CallResult.Success -> when (val shoppingCartState = value.value) {
                        is ShoppingCartState.HasCart -> {
                            // The cart gets the view model's bottom-sheet callback, so sheet
                            // changes in the UI reach onBottomSheetStateChanged.
                            val cart = shoppingCartState.cart.copy(
                                bottomSheetStateListener = viewModel::onBottomSheetStateChanged
                            )
                            // The discount entry of the old list is reused, so a code the user has
                            // entered or applied survives a cart refresh; before any discount
                            // exists, DefaultState is used.
                            val cartListUiModel = mapShoppingCartToList(
                                cart,
                                current.listOfCartItem.findDiscount() ?: DiscountState.DefaultState())

                            // The legal message is shown as soon as one B2C or B2B item is a
                            // dropshipping product; group headers and the discount entry fall into
                            // the else branch and never count.
                            val legalMsgVisible = cartListUiModel.any {
                                when (it) {
                                    is B2CCartItemUiModel -> it.productUiModel.isDropshippingProduct
                                    is B2BCartItemUiModel -> it.productUiModel.isDropshippingProduct
                                    else -> false
                                }
                            }

                            // emptyCart and cartIsLoaded are always opposites here, e.g. a cart
                            // whose list maps to nothing gives emptyCart = true and cartIsLoaded =
                            // false.
                            CartUiState(
                                ViewState.LOADING_FINISHED,
                                emptyCart = cartListUiModel.isEmpty(),
                                cartIsLoaded = cartListUiModel.isNotEmpty(),
                                listOfCartItem = cartListUiModel,
                                bottomSheetCheckoutUiModel = cartToBottomCheckoutUiModel.map(
                                    Pair(
                                        cart,
                                        legalMsgVisible
                                    )
                                ),
                                showLoginBanner = isUserLoggedInUseCase.isActive()
                            )
                        }
                        is ShoppingCartState.NotExistent -> CartUiState(
                            ViewState.NO_CONNECTION,
                            emptyCart = true,
                            cartContainsErrors = false,
                            cartIsLoaded = false,
                            listOfCartItem = emptyList(),
                            showLoginBanner = isUserLoggedInUseCase.isActive()
                        )
                        is ShoppingCartState.CartError, is ShoppingCartState.InitialError ->
                            current.withDefaults(isUserLoggedInUseCase.isActive())
                        is ShoppingCartState.Idle -> CartUiState(
                            ViewState.LOADING_FINISHED,
                            emptyCart = false,
                            cartContainsErrors = false,
                            cartIsLoaded = false,
                            listOfCartItem = emptyList()
                        )
                    }
                    is CallResult.Failure -> current.withDefaults(isUserLoggedInUseCase.isActive())
                }
                // The result of the when becomes the next state value.
                new
            }
        }
    }
}
