/*
 * Turns a customer, or null for a guest, into a complete AccountDashboardUiState and writes it to
 * the view model's mutableCartState, ending the loading state. Login status is simply whether a
 * customer exists, and it decides which description and buttons appear. Display texts come from a
 * ResourceProvider fetched from Koin on each call.
 */
package account.dashboard

import org.koin.java.KoinJavaComponent
import resources.ResourceProvider
import de.quatadex.app.R
import de.quatadex.app.domain.models.refactor.Customer
import de.quatadex.app.features.account.dashboard.AccountDashboardViewModel

class MapAndEmitUiStateCoroutine(private val viewModel: AccountDashboardViewModel, private val customer: Customer?) {
    operator fun invoke() {
        viewModel.apply {
            val resourceProvider = KoinJavaComponent.get<ResourceProvider>(ResourceProvider::class.java)

            // Only an empty first and last name together fall back to account_name_empty. First
            // name "A" with an empty last name gives "A " with a trailing space.
            val accountName = if (customer == null) {
                resourceProvider.getString(R.string.account_guest_account)
            } else if ((customer.firstName.isEmpty() && customer.lastName.isEmpty())) {
                resourceProvider.getString(R.string.account_name_empty)
            } else {
                "${customer.firstName} ${customer.lastName}"
            }
            val companyName = customer?.company?.name.orEmpty()

            val isUserLoggedIn = customer != null

            // A whole new state replaces the old one, so fields not set here, such as
            // showNewsletterButton, go back to their defaults.
            mutableCartState.value = AccountDashboardUiState(
                isLoading = false,
                accountName = accountName,
                companyName = companyName,
                showLoginDescription = !isUserLoggedIn,
                showEditProfileButton = isUserLoggedIn,
                signUpButtonsUiModel = SignUpButtonsUiModel(
                    showSignOutButton = isUserLoggedIn,
                    showRegisterButton = !isUserLoggedIn,
                    showLoginButton = !isUserLoggedIn,
                ),
                actionButtonsUiModel = ActionsButtonUiModel(
                    isMyOrdersButtonEnabled = isUserLoggedIn,
                    showBusinessButton = customer?.company == null && isUserLoggedIn
                )
            )
        }
    }
}
