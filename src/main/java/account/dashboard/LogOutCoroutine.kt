/*
 * Logs the customer out on the device only. It deletes the local wishlist, logs out without
 * calling the logout endpoint and removes the current shopping cart, in that order. It then shows
 * the guest dashboard by mapping a null customer on the main dispatcher.
 */
package account.dashboard

import de.quatadex.app.features.account.dashboard.AccountDashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogOutCoroutine(private val viewModel: AccountDashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            deleteLocaleWishlistUseCase.execute()
            logOutUseCase.execute(shouldCallLogoutEndpoint = false)
            removeCurrentShoppingCartUseCase.execute()

            launch(Dispatchers.Main) { MapAndEmitUiStateCoroutine(viewModel, null).invoke() }
        }
    }
}
