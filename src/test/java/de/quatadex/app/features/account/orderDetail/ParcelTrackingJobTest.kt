/*
 * Places one order through ShopOrders after logging in, lets the server's parcel timeline advance
 * one step, and checks the parcel state in three places: the order list's status text, the detail
 * screen's tracking row, and the ACTION_VIEW intent its button starts. Each stage is read both
 * from the view model state and from the bound row, so the two have to agree.
 */
package de.quatadex.app.features.account.orderDetail

import android.content.Intent
import app.binding.OrderItemBinding
import app.binding.TrackingDetailsBinding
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
import org.robolectric.Shadows.shadowOf

/** J26: an order's parcel tracking comes from the parcel service (the stand-in server): list status, detail rows and the tracking page. */
@RunWith(RobolectricTestRunner::class)
class ParcelTrackingJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun orderShowsTheParcelServicesTrackingState() {
        val steps = AccountSteps(shop)
        val dashboard = steps.logIn()
        // Set before the order is placed so its parcel advances one step every 12 seconds; the
        // sleep then waits 100 ms past the first step.
        shop.server.parcelStepSeconds = 12
        val number = ShopOrders(shop).place()
        Thread.sleep(12100) // the parcel is now in its second step for 12 s: InboundScan, with a predicted delivery date
        steps.tap(dashboard.binding.accountMyOrdersViewItem)
        val list = steps.screen<OrderListFragment>()
        val onRoad = list.getString(R.string.order_parcel_on_road)
        // Parcel status arrives after the list loads; the expected text comes from resources
        // rather than a literal.
        shop.waitUntil { list.viewModel.state.value.itemList.filterIsInstance<OrderUiModel>().singleOrNull()?.parcelStatus == onRoad }

        val row = steps.row<OrderItemBinding>(list.binding.myOrdersRecyclerview, 1)
        assertEquals(onRoad, steps.shown(row.parcelStatus).text.toString())
        steps.tap(row.orderContainer)
        val detail = steps.screen<OrderDetailFragment>()
        shop.waitUntil { detail.viewModel.stateView.value.ordersDetailList.any { it is OrderParcelStatusUiModel } }
        val items = detail.viewModel.stateView.value.ordersDetailList
        val parcel = items.filterIsInstance<OrderParcelStatusUiModel>().single()
        // The tracking number is the fixed prefix plus the order number's digits left-padded to
        // 12; an order number "QX-1234" gives "1234", padded to "000000001234".
        val tracking = "00340434" + number.filter(Char::isDigit).padStart(12, '0')
        assertEquals("DHL $tracking", parcel.trackingNumber)
        // The pattern takes a word, a comma, a one- or two-digit day with a dot and another word,
        // as in "Freitag, 14. Juni".
        assertTrue(parcel.showDeliveryDate && parcel.deliveryDate.matches(Regex("\\w+, \\d{1,2}\\. \\w+")))

        val shown = steps.row<TrackingDetailsBinding>(detail.binding.recyclerView, items.indexOf(parcel))
        assertEquals("DHL $tracking", steps.shown(shown.badgeTextView).text.toString())
        assertEquals("Die Sendung wurde im Start-Paketzentrum bearbeitet.", steps.shown(shown.detailTextView).text.toString())
        assertEquals("Voraussichtliche Zustellung", steps.shown(shown.titleTextView).text.toString())
        assertEquals(parcel.deliveryDate, steps.shown(shown.subtitleTextView).text.toString())
        // Cleared first so nextStartedActivity below is the one the action button launched.
        shadowOf(steps.activity).clearNextStartedActivities()
        steps.tap(shown.actionButton)
        val page = shadowOf(steps.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.dhl.de/de/privatkunden/pakete-empfangen/verfolgen.html?piececode=$tracking", page.dataString)
    }
}
