/*
 * A sealed set of order-screen actions, each of which dispatches itself to a handler.
 * NavigateToHomeDashboard passes its popBackStack flag, false by default, to navigateHome.
 */
package app.orders

import app.viewaction.BaseViewAction

sealed class OrderViewAction : BaseViewAction<OrderViewActionHandler>() {
    data class NavigateToHomeDashboard(
        val popBackStack: Boolean = false
    ) : OrderViewAction() {
        override fun handle(viewActionHandler: OrderViewActionHandler) {
            viewActionHandler.navigateHome(popBackStack)
        }
    }
}
