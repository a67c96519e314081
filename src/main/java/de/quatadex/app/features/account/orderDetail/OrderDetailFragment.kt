/*
 * The fragment shows one order's details as a single scrolling list. When the view is created, it
 * wires the toolbar back button and a delegates adapter, then collects the view model's state
 * flow. OrderDetailCollector renders each state into the toolbar title, the loading view and the
 * adapter items. The view model is built from navigation arguments read from the fragment bundle.
 * Invoice and tracking clicks become OpenWebView actions sent to the view model, which are
 * answered through openWebView as an OrderDetailActionHandler.
 */
package de.quatadex.app.features.account.orderDetail

import app.orders.addresses.OrdersAddressesDelegate
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.ToolbarLoadingRecyclerBinding
import app.util2.FragmentUiHelper
import de.quatadex.app.R
import de.quatadex.corex.presentation.BaseBindingFragment
import de.quatadex.corex.presentation.utils.LinearLayoutManager
import adapter.DelegatesAdapter
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import order.detail.OrderDetailHeaderAdapter
import app.orders.ui.OrderItemAdapter
import kotlinx.coroutines.launch
import orderdetail.ui.OrderDetailAction
import orderdetail.ui.OrderDetailActionHandler
import orderdetail.ui.OrderDetailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.listeners2.OrderParcelStatusDelegate
import orderdetails2.OrderPriceAmountsAdapter
import orderdetails2.OrderPriceAmountsUiModel
import app.inject.BaseViewModel2

class OrderDetailFragment :
    BaseBindingFragment<ToolbarLoadingRecyclerBinding, OrderDetailAction>(R.layout.fragment_order_detail),
    OrderDetailActionHandler {

    /**
     * Lazy, so the bundle is read only on first access; requireArguments throws if the fragment
     * was created without arguments.
     */
    private val navArgs by lazy {
        OrderDetailFragmentArgs.fromBundle(requireArguments()).orderDetailNavArgs
    }

    override val viewModel: OrderDetailsViewModel by viewModel {
        parametersOf(navArgs)
    }

    fun getBaseViewModel(): BaseViewModel2 = viewModel

    /**
     * Public because OrderDetailCollector pushes items into it; it lives as long as the fragment,
     * not as long as the view.
     */
    val adapter = DelegatesAdapter(
        OrderDetailHeaderAdapter(),
        OrdersAddressesDelegate(),
        OrderPriceAmountsAdapter(
            onInvoiceButtonClicked = { uiModel -> uiModel.onInvoiceClicked() },
        ),
        OrderItemAdapter(),
        OrderParcelStatusDelegate(
            onTrackingButtonClicked = { parcel ->
                if (parcel.url.isNotEmpty()) {
                    viewModel.emitAction(OrderDetailAction.OpenWebView(parcel.url))
                }
            },
            onErrorReloadButtonClicked = {
                viewModel.viewModelScope.launch {
                    viewModel.onErrorReloadButtonClicked()
                }
            }
        )
    )

    override fun openWebView(url: String) {
        FragmentUiHelper.openUrl(this, url)
    }

    private fun OrderPriceAmountsUiModel.onInvoiceClicked() {
        if (invoiceUrl.isNotEmpty()) {
            viewModel.emitAction(OrderDetailAction.OpenWebView(invoiceUrl))
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaching the adapter keeps the fragment-held adapter from staying attached to a
            // destroyed RecyclerView.
            recyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebaseTracker.trackScreen("pageType_orderDetail", requireActivity())
        pageTracker.trackPageType("pageType_orderDetail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setBackVisibility(true)
            toolbar.setBackListener(this@OrderDetailFragment)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

        // The collector is created with this fragment because it reads both the binding and the
        // adapter.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            viewModel.stateView.collect(OrderDetailCollector(this@OrderDetailFragment))
        }
    }
}
