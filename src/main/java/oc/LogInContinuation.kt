package oc

import androidx.navigation.ActionOnlyNavDirections
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.features.account.login.LoginToAccountViewModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.network.call.CallResult
import viewaction.BaseViewModel.NavigationAction

suspend fun logIn(model: LoginToAccountViewModel, email: String, password: String) {
    // Loading is shown before the suspending login call and cleared again on both result branches.
    model.uiState.value = model.uiState.value.copy(
        showLoading = true,
    )
    when (val result = model.loginRepository.login(email, password)) {
        is CallResult.Failure -> {
            model.uiState.value = model.uiState.value.copy(
                showLoading = false,
            )
            val error = result.error
            // Network and credential errors get their own text. Any other AppError falls back to
            // the generic message.
            val message = when (error) {
                is AppError.NetworkConnection -> model.context.getString(R.string.error_network_connection)
                is AppError.AccountError -> model.context.getString(R.string.error_login_credentials)
                else -> model.context.getString(R.string.error_generic_message)
            }
            model.emitAction(
                LoginToAccountViewAction
                    .ShowNetworkError(errorMessage = message)
            )
        }
        is CallResult.Success -> {
            // The three jobs run concurrently in the model's scope. joinAll waits for all of them
            // before loading is cleared and navigation is emitted.
            listOf(
                model.launch {
                    model.prepareGarageUseCase.execute()
                },
                model.launch {
                    // Clearing happens before observeCartUseCase in the same job, so observation
                    // starts from an emptied cache.
                    model.cartCache.clear()
                    model.observeCartUseCase.execute()
                },
                model.launch {
                    val customerDataHubId = model.customerRepository.currentCustomer()?.customerDataHubId
                    // The customer type is read even when there is no customer id to track
                    val isB2B = model.customerTypeProvider.isB2B()
                    // Login tracking is skipped when there is no current customer or no
                    // customerDataHubId.
                    customerDataHubId?.let {
                        model.shippingService.trackLogin(
                            customerId = it,
                            userType = if (isB2B) "B2B" else "B2C"
                        )
                    }
                },
            ).joinAll()
            model.uiState.value = model.uiState.value.copy(
                showLoading = false,
            )
            // When redirectVisibility is true, go back to the previous screen. Otherwise, go to
            // the account dashboard.
            if (model.navArgs.redirectVisibility)
                model.emitNavigationAction(NavigationAction.NavigateBackAction)
            else {
                model.emitNavigationAction(
                    NavigationAction.NavigateToDirectionAction(
                        ActionOnlyNavDirections(R.id.action_accountFragment_to_accountDashboardFragment)
                    )
                )
            }
        }
    }
}
