/*
 * Places twelve orders on the server before logging in, then checks the order list's paging. The
 * first load holds 10 orders between a header with the full count and a pagination item, and show
 * more brings the last two. Parcel statuses snapshotted after the first page must be unchanged
 * after the second. The first order then opens its detail screen, whose totals are compared both
 * with the server's order header formatted by PriceFormats and with the bound payment row.
 */
package de.quatadex.app.features.account.orders

import app.binding.OrderCountBinding
import app.binding.OrderItemBinding
import app.binding.PaymentBaseBinding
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

/** J25: the orders list pages through the customer's orders (header, show more; shown parcel states stay); an order opens its details with totals and payment. */
@RunWith(RobolectricTestRunner::class)
class OrderListJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Drops the header and pagination items from the list's mixed items, leaving only order rows.
     */
    private fun OrderUiState.orders() = itemList.filterIsInstance<OrderUiModel>()

    @Test
    fun ordersArePagedAndAnOrderShowsItsDetails() {
        val server = ShopOrders(shop)
        val numbers = (1..12).map { server.place() }
        val steps = AccountSteps(shop)
        steps.tap(steps.logIn().binding.accountMyOrdersViewItem)
        val list = steps.screen<OrderListFragment>()
        val rows = list.binding.myOrdersRecyclerview

        // With a page size of 10 and 12 orders, the item list is the header at 0, orders at 1 to
        // 10 and the pagination item at 11, which the next assertions and the show-more tap rely
        // on.
        shop.waitUntil { list.viewModel.state.value.orders().size == 10 }
        val firstPage = list.viewModel.state.value.itemList
        assertEquals(12, (firstPage.first() as OrdersHeaderUiModel).orderCount)
        assertTrue(firstPage[11] is OrdersPaginationUiModel)
        val header = steps.row<OrderCountBinding>(rows, 0).orderCountTextView
        // 12 is passed both as the quantity choosing the plural form and as the number formatted
        // into it.
        assertEquals(list.resources.getQuantityString(R.plurals.numberOfOrders, 12, 12), steps.shown(header).text.toString())

        // the first page's rows get their parcel status, and keep it once the next page is shown
        shop.waitUntil { list.viewModel.state.value.orders().all { it.parcelStatus.isNotEmpty() && !it.showParcelLoading } }
        // The snapshot is taken only once every order has a status and none is still loading.
        val statuses = list.viewModel.state.value.orders().associate { it.orderNumber to it.parcelStatus }
        steps.tap(steps.row<ShowMoreBaseBinding>(rows, 11).showMoreButton)
        shop.waitUntil { list.viewModel.state.value.orders().size == 12 }
        // Only orders in the snapshot are compared, so the two new ones from page two do not
        // matter; a status lost on reload would show up here.
        assertEquals(statuses, list.viewModel.state.value.orders().filter { it.orderNumber in statuses }.associate { it.orderNumber to it.parcelStatus })
        assertEquals(numbers.toSet(), list.viewModel.state.value.orders().map { it.orderNumber }.toSet())
        assertTrue(list.viewModel.state.value.itemList.none { it is OrdersPaginationUiModel })

        // The first order is the one at row 1, just after the header at row 0.
        val order = list.viewModel.state.value.orders().first()
        val row = steps.row<OrderItemBinding>(rows, 1)
        assertEquals(order.totalPrice, steps.shown(row.total).text.toString())
        steps.shown(row.orderNumberEd)
        assertEquals(statuses[order.orderNumber], steps.shown(row.parcelStatus).text.toString())
        steps.tap(row.orderContainer)
        val detail = steps.screen<OrderDetailFragment>()
        shop.waitUntil { detail.viewModel.stateView.value.ordersDetailList.any { it is OrderPriceAmountsUiModel } }
        val items = detail.viewModel.stateView.value.ordersDetailList
        val totals = items.filterIsInstance<OrderPriceAmountsUiModel>().single()
        val serverTotals = server.header(order.orderNumber).getJSONObject("totals")
        // Each expected amount is the server's number read as a Double, turned back into a string
        // and formatted; a payment_total of 12.5 is formatted from "12.5".
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("payment_total").toString()), totals.totalB2C)
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("goods_total_gross").toString()), totals.subtotalPrice)
        assertEquals(PriceFormats.formatPrice(serverTotals.getDouble("shipping_cost_gross").toString()), totals.shipment.single().amount)
        val shownTotals = steps.row<PaymentBaseBinding>(detail.binding.recyclerView, items.indexOf(totals))
        assertEquals(totals.totalB2C, steps.shown(shownTotals.netAmountView).text.toString())
        assertEquals(totals.subtotalPrice, steps.shown(shownTotals.subtotalsInclude.subtotalTextView).text.toString())
        steps.shown(shownTotals.subtotalsInclude.vouchersContainer.getChildAt(0)) // the shipping cost
        // the payment the order was placed with (the checkout page's default, PayPal), by its name
        assertEquals(detail.getString(R.string.payment_type_paypal), steps.shown(shownTotals.totalAmountView).text.toString())
        // The toolbar title is the order number with a leading "#".
        assertEquals("#${order.orderNumber}", steps.shown(detail.binding.toolbar.findViewById<android.widget.TextView>(R.id.toolbarTitle)!!).text.toString())
    }
}
