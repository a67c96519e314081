/*
 * Runs a sign-up with the given credentials while a loading state is shown, then reports the
 * outcome through the registration view model. A failure hides loading, maps the AppError to a
 * network, credentials or generic message, emits ShowNetworkError and returns early. A success
 * clears the cart, logs an account_created event when the current customer has a data hub id and
 * the tracker is ready, hides loading, and falls through to GoToBottomNav.
 */
package registration

import app.cart.usecases.ClearCartUseCase
import app.network.call.CallResult
import app.pagetype.PageType
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.features.account.registration.RegistrationViewModel
import org.koin.java.KoinJavaComponent

class RegisterLambda(
    private val viewModel: RegistrationViewModel,
    private val email: String,
    private val password: String
) {

    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun register() {
        // Each emit copies the latest value, so only showLoading changes and the other fields are
        // kept.
        viewModel._colorState.emit(viewModel._colorState.value.copy(showLoading = true))

        when (val result = viewModel.signUpUseCase.execute(email, password)) {
            is CallResult.Failure -> {
                viewModel._colorState.emit(viewModel._colorState.value.copy(showLoading = false))

                // Starts empty and gets exactly one message appended, because each error branch
                // adds one string.
                var errMessage = ""
                when (val error = result.error) {
                    is AppError.NetworkConnection -> {
                        errMessage += viewModel.resourceProvider.getString(R.string.error_network_connection)
                    }
                    is AppError.AccountError -> {
                        errMessage += viewModel.resourceProvider.getString(R.string.error_login_credentials)
                    }
                    else -> {
                        errMessage += viewModel.resourceProvider.getString(R.string.error_generic_message)
                    }
                }
                viewModel.emitAction(RegistrationViewAction.ShowNetworkError(errMessage))
                // Returning here keeps a failed sign-up from reaching the navigation below.
                return
            }

            is CallResult.Success -> {
                // As after login, the cart is synced for the new customer (the cart page shows the logged-in state).
                KoinJavaComponent.get<ClearCartUseCase>(ClearCartUseCase::class.java).clear()
                val customer = viewModel.getCurrentCustomerUseCase.getCurrentCustomer()
                customer?.customerDataHubId?.let {
                    val tracker = viewModel.trackAccountCreationUseCase.trackerFireBase
                    val params = mapOf("userId" to it)
                    if (tracker.isReady()) {
                        tracker.firebaseAnalytics.logEvent("account_created", tracker.toBundle(params))
                    }
                }

                viewModel._colorState.emit(viewModel._colorState.value.copy(showLoading = false))
            }
        }

        // The rootPage from the view model params selects the bottom navigation page through
        // PageType.LOOKUP.
        viewModel.emitAction(
            RegistrationViewAction.GoToBottomNav(
                PageType.LOOKUP.fromKey(viewModel.params.rootPage)
            )
        )
    }
}
