/*
 * A callable that, when invoked, makes the order list view model emit a back-navigation action.
 */
package app.orders

import app.viewaction.ViewAction
import de.quatadex.app.features.account.orders.OrderListViewModel

class ClearErrorStateAction(private val viewModel: OrderListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
    }
}
