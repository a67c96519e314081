/*
 * Signs the customer in and drives the login screen's state through the attempt. Loading is shown,
 * the sign-in call runs, and a failure becomes an error-message action. On success it waits until
 * the customer repository emits a non-null customer. It then runs garage sync, cart refresh and
 * login tracking concurrently and waits for all three. Only after that is loading hidden and
 * navigation emitted, either back or to the account dashboard.
 */
package oc

import androidx.navigation.ActionOnlyNavDirections
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.features.account.login.LoginToAccountViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.network.call.CallResult
import org.koin.java.KoinJavaComponent
import repository.CustomerRepository
import app.viewaction.ViewAction.NavigationAction

suspend fun logIn(model: LoginToAccountViewModel, email: String, password: String) {
    model.uiState.value = model.uiState.value.copy(
        showLoading = true,
    )
    when (val result = model.logInUseCase.signIn(email, password)) {
        is CallResult.Failure -> {
            model.uiState.value = model.uiState.value.copy(
                showLoading = false,
            )
            val error = result.error
            // Network and account errors each get their own message; every other AppError falls
            // back to the generic text.
            val message = when (error) {
                is AppError.NetworkConnection -> model.resourceProvider.getString(R.string.error_network_connection)
                is AppError.AccountError -> model.resourceProvider.getString(R.string.error_login_credentials)
                else -> model.resourceProvider.getString(R.string.error_generic_message)
            }
            model.emitAction(
                LoginToAccountViewAction
                    .ShowNetworkError(errorMessage = message)
            )
        }
        is CallResult.Success -> {
            // The customer is loaded once the new token is stored: as sign-up does, wait for it, so
            // the login tracking below and the account dashboard see the logged-in customer.
            KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java).observeCustomer().first { it != null }
            // joinAll suspends until every launched job completes, so the loading reset and
            // navigation below never run before the sync, cart and tracking work is done.
            listOf(
                model.launch {
                    model.prepareGarageUseCase.syncCustomerCarsAsync()
                },
                model.launch {
                    model.refreshCartUseCase.clear()
                    model.observeCartUseCase.execute()
                },
                model.launch {
                    val customerDataHubId = model.getCurrentCustomerUseCase()?.customerDataHubId
                    // The customer type is read even when there is no customer id to track
                    val isB2B = model.isUserB2BUseCase.isEnabled()
                    // Tracking is skipped when there is no current customer or it has no data hub
                    // id.
                    customerDataHubId?.let {
                        model.trackLoginUseCase.trackLogin(
                            customerId = it,
                            userType = if (isB2B) "B2B" else "B2C"
                        )
                    }
                },
            ).joinAll()
            model.uiState.value = model.uiState.value.copy(
                showLoading = false,
            )
            // The route parameter, not the UI state's redirectVisibility field, chooses between
            // going back and opening the dashboard.
            if (model.params.redirectVisibility)
                model.emitNavigationAction(NavigationAction.NavigateBackAction)
            else {
                model.emitNavigationAction(
                    NavigationAction.NavigateToNavDirection(
                        ActionOnlyNavDirections(R.id.action_accountFragment_to_accountDashboardFragment)
                    )
                )
            }
        }
    }
}
