/*
 * Displays a paged list of orders in a recycler view and renders whatever state OrderListViewModel
 * publishes. The view model receives a nav-args object holding how many product images fit across
 * the screen. Each state emission toggles the loading view and the empty screen, and replaces the
 * adapter items. Tapping an order hands a navigation action to the view model rather than
 * navigating here. The empty-state button sends the user home through the hosting activity.
 */
package de.quatadex.app.features.account.orders

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import adapter.DelegatesAdapter
import app.binding.MyOrdersBinding
import decoration.ItemSpacing
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import navigation.HomeNavigator
import app.click.OrdersAdapterFactory
import app.orders.OrderListNavArgs
import app.orders.OrderViewAction
import app.orders.OrderViewActionHandler
import recycler.setupRecyclerView
import app.view.dpToPx
import app.orders.ActionOrdersToOrderDetails
import adapter.AdapterItem
import app.viewaction.ViewAction
import de.quatadex.app.R
import de.quatadex.app.features.account.orderDetail.OrderDetailNavArgs
import de.quatadex.corex.presentation.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderListFragment : BaseBindingFragment<MyOrdersBinding, OrderViewAction>(
    R.layout.fragment_order_list
), OrderViewActionHandler {

    // The parameter is the number of product images that fit into the screen width
    override val viewModel: OrderListViewModel by viewModel {
        // The result is a float that is not rounded. For example, with a 1080 px wide screen,
        // spacing_2x of 32 px and dpToPx(68) of 178.5, it gives (1080 - 64) / 178.5 ≈ 5.69. It
        // falls back to 0f while the fragment has no context.
        parametersOf(
            OrderListNavArgs(
                context?.let {
                    (it.resources.displayMetrics.widthPixels - (2 * it.resources.getDimension(R.dimen.spacing_2x))) / it.dpToPx(
                        68
                    )
                } ?: 0f
            )
        )
    }

    override fun onDestroyView() {
        // The adapter is built anew in each onViewCreated, so detaching it here drops the old
        // view's reference to it.
        binding.myOrdersRecyclerview.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from order details tracks the page again.
        firebaseTracker.trackScreen(
            "pageType_orderOverview",
            requireActivity()
        )
        analyticsTracker.trackPage("pageType_orderOverview")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setBackVisibility(true)
        binding.toolbar.setBackListener(this)

        // The detail screen is addressed by the order's id and number, both taken from the tapped
        // row.
        val ordersAdapterFactory = OrdersAdapterFactory { orderUiModel ->
            val args = OrderDetailNavArgs(orderUiModel.orderId, orderUiModel.orderNumber)
            val action = ActionOrdersToOrderDetails(args)
            viewModel.emitNavigationAction(
                ViewAction.NavigationAction.NavigateToNavDirection(action)
            )
        }
        val ordersAdapter = DelegatesAdapter(ordersAdapterFactory)

        binding.emptyOrdersScreen.emptyStateButton.setOnClickListener {
            navigateHome(true)
        }

        binding.myOrdersRecyclerview.setupRecyclerView(
            ItemSpacing.Vertical(2),
            false,
            true,
            ordersAdapter
        )

        // The state is collected while the view is resumed and collected again on each resume.
        // Rows that are not AdapterItem are dropped, because the view model builds an untyped
        // list.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.state.collect { uiState ->
                binding.loadingView.setLoading(uiState.showLoading)
                binding.emptyOrdersScreen.root.isVisible = uiState.showEmptyScreen
                ordersAdapter.setItems(uiState.itemList.filterIsInstance<AdapterItem>())
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement HomeNavigator.
     */
    override fun navigateHome(loading: Boolean) {
        (requireActivity() as HomeNavigator).navigateHome(loading)
    }
}
