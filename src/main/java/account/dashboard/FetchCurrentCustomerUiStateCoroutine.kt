/*
 * Loads the current customer once and drives the dashboard from that result. The customer, null
 * for a guest, is mapped to a UI state on the main dispatcher. A tracking action is then sent with
 * a guest or logged-in page type. A customer who has a company is logged out and prompted to log
 * in again.
 */
package account.dashboard

import androidx.lifecycle.viewModelScope
import de.quatadex.app.features.account.dashboard.AccountDashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchCurrentCustomerUiStateCoroutine(private val viewModel: AccountDashboardViewModel) {
    fun invoke() {
        // execute runs directly on the caller's thread, and every branch below depends on its
        // result.
        val customer = viewModel.getCurrentCustomerUseCase.execute()

        viewModel.apply {
            launch(Dispatchers.Main) {
                MapAndEmitUiStateCoroutine(viewModel, customer).invoke()
            }
        }

        val pageType = if (customer == null) {
            "pageType_accountMenuGuest"
        } else {
            "pageType_accountMenuLoggedIn"
        }

        viewModel.emitAction(AccountDashboardViewAction.TrackScreen(pageType))

        // Customers with a company account are logged out
        if (customer != null && customer.company != null) {
            // launch returns without waiting, so LoginRequested may be emitted before the logout
            // steps finish.
            viewModel.viewModelScope.launch {
                LogOutCoroutine(viewModel).invoke()
            }
            viewModel.emitAction(AccountDashboardViewAction.LoginRequested)
        }
    }
}
