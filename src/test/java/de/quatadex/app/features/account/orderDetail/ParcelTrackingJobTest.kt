package de.quatadex.app.features.account.orderDetail

import app.click.OrderUiModel
import app.listeners2.OrderParcelStatusUiModel
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.ShopOrders
import de.quatadex.app.features.account.orders.OrderListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: an order's parcel tracking comes from the parcel service (the stand-in server): list status and detail rows. */
@RunWith(RobolectricTestRunner::class)
class ParcelTrackingJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun orderShowsTheParcelServicesTrackingState() {
        val steps = AccountSteps(shop)
        val dashboard = steps.logIn()
        shop.server.parcelStepSeconds = 6
        val number = ShopOrders(shop).place()
        Thread.sleep(6100) // the parcel is now in its second step for 6 s: InboundScan, with a predicted delivery date
        dashboard.binding.accountMyOrdersViewItem.performClick()
        val list = steps.screen<OrderListFragment>()
        val onRoad = list.getString(R.string.order_parcel_on_road)
        shop.waitUntil { list.viewModel.state.value.itemList.filterIsInstance<OrderUiModel>().singleOrNull()?.parcelStatus == onRoad }

        val rv = list.binding.myOrdersRecyclerview
        shop.waitUntil { rv.findViewHolderForAdapterPosition(1) != null }
        ((rv.findViewHolderForAdapterPosition(1) as adapter.AdapterDelegate<*, *>).binding as app.binding.OrderItemBinding).orderContainer.performClick()
        val detail = steps.screen<OrderDetailFragment>()
        shop.waitUntil { detail.viewModel.stateView.value.ordersDetailList.any { it is OrderParcelStatusUiModel } }
        val parcel = detail.viewModel.stateView.value.ordersDetailList.filterIsInstance<OrderParcelStatusUiModel>().single()
        val tracking = "00340434" + number.filter(Char::isDigit).padStart(12, '0')
        assertEquals("DHL $tracking", parcel.trackingNumber)
        assertEquals("Die Sendung wurde im Start-Paketzentrum bearbeitet.", parcel.status)
        assertEquals("Voraussichtliche Zustellung", parcel.deliveryUpdate)
        assertTrue(parcel.showDeliveryDate && parcel.deliveryDate.matches(Regex("\\w+, \\d{1,2}\\. \\w+")))
        assertEquals("https://www.dhl.de/de/privatkunden/pakete-empfangen/verfolgen.html?piececode=$tracking", parcel.url)
    }
}
