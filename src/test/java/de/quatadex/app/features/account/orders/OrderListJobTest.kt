package de.quatadex.app.features.account.orders

import adapter.AdapterDelegate
import app.binding.OrderCountBinding
import app.binding.OrderItemBinding
import app.binding.ShowMoreBaseBinding
import app.click.OrderUiModel
import app.click.OrdersHeaderUiModel
import app.click.OrdersPaginationUiModel
import app.common.ui.PriceFormats
import app.orders.OrderUiState
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.ShopOrders
import de.quatadex.app.features.account.orderDetail.OrderDetailFragment
import orderdetails2.OrderPriceAmountsUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: the orders list pages through the customer's orders (header, show more); an order opens its details with totals. */
@RunWith(RobolectricTestRunner::class)
class OrderListJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    private fun holder(list: OrderListFragment, position: Int): AdapterDelegate<*, *> {
        val rv = list.binding.myOrdersRecyclerview
        // scrolled again on each try: the parcel statuses arriving meanwhile rebind the rows
        shop.waitUntil { rv.scrollToPosition(position); rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position) as AdapterDelegate<*, *>
    }

    private fun OrderUiState.orders() = itemList.filterIsInstance<OrderUiModel>()

    @Test
    fun ordersArePagedAndAnOrderShowsItsDetails() {
        val server = ShopOrders(shop)
        val numbers = (1..12).map { server.place() }
        val steps = AccountSteps(shop)
        steps.logIn().binding.accountMyOrdersViewItem.performClick()
        val list = steps.screen<OrderListFragment>()

        shop.waitUntil { list.viewModel.state.value.orders().size == 10 }
        val firstPage = list.viewModel.state.value.itemList
        assertEquals(12, (firstPage.first() as OrdersHeaderUiModel).orderCount)
        assertTrue(firstPage[11] is OrdersPaginationUiModel)
        val header = holder(list, 0).binding as OrderCountBinding
        assertEquals(list.resources.getQuantityString(R.plurals.numberOfOrders, 12, 12), header.orderCountTextView.text.toString())

        (holder(list, 11).binding as ShowMoreBaseBinding).showMoreButton.performClick()
        shop.waitUntil { list.viewModel.state.value.orders().size == 12 }
        assertEquals(numbers.toSet(), list.viewModel.state.value.orders().map { it.orderNumber }.toSet())
        assertTrue(list.viewModel.state.value.itemList.none { it is OrdersPaginationUiModel })

        val order = list.viewModel.state.value.orders().first()
        (holder(list, 1).binding as OrderItemBinding).orderContainer.performClick()
        val detail = steps.screen<OrderDetailFragment>()
        shop.waitUntil { detail.viewModel.stateView.value.ordersDetailList.any { it is OrderPriceAmountsUiModel } }
        val totals = detail.viewModel.stateView.value.ordersDetailList.filterIsInstance<OrderPriceAmountsUiModel>().single()
        val serverTotals = server.header(order.orderNumber).getJSONObject("totals")
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("payment_total").toString()), totals.totalB2C)
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("goods_total_gross").toString()), totals.subtotalPrice)
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("shipping_cost_gross").toString()), totals.shipment.single().amount)
        assertEquals("#${order.orderNumber}", detail.binding.toolbar.findViewById<android.widget.TextView>(R.id.toolbarTitle)!!.text.toString())
    }
}
