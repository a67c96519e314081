/*
 * Holds the account dashboard state in a StateFlow that the fragment collects, and runs the two
 * flows that change it: loading the current customer and logging out. Loading wraps the customer
 * fetch between isLoading true and isLoading false. Logout runs its clean-up use cases in order
 * and then emits a state with no customer. Navigation requests from the screen go straight through
 * to the base class's emitNavigationAction.
 */
package de.quatadex.app.features.account.dashboard

import androidx.lifecycle.viewModelScope
import de.quatadex.corex.presentation.BaseViewModel
import account.dashboard.AccountDashboardUiState
import account.dashboard.AccountDashboardViewAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecases.DeleteLocaleWishlistUseCase
import usecases.GatekeeperCache
import app.usecases.account.GetCurrentCustomerUseCase
import usecases.ScreenState
import account.dashboard.FetchCurrentCustomerUiStateCoroutine
import account.dashboard.MapAndEmitUiStateCoroutine
import account.dashboard.invoke
import app.viewaction.ViewAction
import app.usecases.account.ShoppingCartHolder

/**
 * clearUseCase may be null, and in that case its step is skipped during logout.
 */
class AccountDashboardViewModel(
    val getCurrentCustomerUseCase: GetCurrentCustomerUseCase,
    val deleteLocaleWishlistUseCase: DeleteLocaleWishlistUseCase,
    val logOutUseCase: ScreenState,
    val removeCurrentShoppingCartUseCase: ShoppingCartHolder,
    val clearUseCase: GatekeeperCache?
) : BaseViewModel<AccountDashboardViewAction>() {

    val mutableCartState = MutableStateFlow(AccountDashboardUiState())
    /**
     * A cast, not a copy: cartState is the same object as mutableCartState.
     */
    val cartState = mutableCartState as StateFlow<AccountDashboardUiState>

    fun fetchCurrentUserInfo() {
        launch(Dispatchers.IO) {
            // update applies the copy atomically and reruns the lambda if another writer changed
            // the value in between.
            mutableCartState.update { it.copy(isLoading = true) }
            FetchCurrentCustomerUiStateCoroutine(this@AccountDashboardViewModel).invoke()
            // The state built on the main thread may land between read and write: update retries then.
            mutableCartState.update { it.copy(isLoading = false) }
        }
    }

    fun logOutUser() {
        viewModelScope.launch {
            // Each use case is awaited in turn, so the wishlist and cart are removed only after
            // logout returns, and a throw stops the remaining steps.
            logOutUseCase()
            deleteLocaleWishlistUseCase()
            removeCurrentShoppingCartUseCase()
            clearUseCase?.invoke()
            // The screen is redrawn as a guest.
            MapAndEmitUiStateCoroutine(this@AccountDashboardViewModel, null).invoke()
        }
    }

    fun sendAction(action: ViewAction.NavigationAction) = emitNavigationAction(action)
}
