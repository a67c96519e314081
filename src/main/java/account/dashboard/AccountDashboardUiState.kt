/*
 * Holds everything the account dashboard shows. The defaults describe a loading screen with empty
 * names and every flag off until MapAndEmitUiStateCoroutine writes a real state.
 */
package account.dashboard

data class AccountDashboardUiState(
    val isLoading: Boolean = true,
    val accountName: String = "",
    val companyName: String = "",
    val showLoginDescription: Boolean = false,
    val showEditProfileButton: Boolean = false,
    val signUpButtonsUiModel: SignUpButtonsUiModel = SignUpButtonsUiModel(),
    val actionButtonsUiModel: ActionsButtonUiModel = ActionsButtonUiModel()
)
