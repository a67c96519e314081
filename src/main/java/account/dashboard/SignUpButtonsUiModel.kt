/*
 * Visibility flags for the sign-out, register and login buttons, all hidden by default.
 */
package account.dashboard

data class SignUpButtonsUiModel(
    val showSignOutButton: Boolean = false,
    val showRegisterButton: Boolean = false,
    val showLoginButton: Boolean = false
)
