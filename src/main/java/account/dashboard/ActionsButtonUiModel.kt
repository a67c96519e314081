/*
 * Flags for the orders, newsletter and business buttons, all off by default.
 */
package account.dashboard

data class ActionsButtonUiModel(
    val isMyOrdersButtonEnabled: Boolean = false,
    val showNewsletterButton: Boolean = false,
    val showBusinessButton: Boolean = false
)
