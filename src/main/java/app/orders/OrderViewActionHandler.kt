/*
 * The contract a view implements to receive order actions, such as home navigation.
 */
package app.orders

import app.viewaction.BaseView

interface OrderViewActionHandler : BaseView {
    fun navigateHome(popBackStack: Boolean)
}
