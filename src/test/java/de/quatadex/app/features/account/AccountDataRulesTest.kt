/*
 * Drives MainActivity's account screens through AccountSteps against the LocalShopRule server,
 * with ShopOrders placing orders on that server first. Each test logs in, navigates by tapping
 * views once they are shown, and waits with shop.waitUntil for view-model state before asserting,
 * because loading is asynchronous. The address tests read errors from the form binding's layouts.
 * The order tests compare the detail view model's totals with the header the server returns for
 * the same order number, and the paging tests count rows in the order list state.
 */
package de.quatadex.app.features.account

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.OrderItemBinding
import app.binding.PaymentBaseBinding
import app.binding.TotalsBaseBinding
import app.click.OrderUiModel
import app.click.OrdersPaginationUiModel
import app.common.ui.PriceFormats
import app.order.discount.DiscountUiModel
import app.voucher.VoucherUiModel
import de.quatadex.app.R
import de.quatadex.app.features.account.editaddress.EditAddressFragment
import de.quatadex.app.features.account.orderDetail.OrderDetailFragment
import de.quatadex.app.features.account.orders.OrderListFragment
import de.quatadex.app.features.account.profile.ProfileFragment
import orderdetails2.OrderPriceAmountsUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the address form, the order totals and the orders paging (J21, J25). */
@RunWith(RobolectricTestRunner::class)
class AccountDataRulesTest {

    /**
     * The rule is created anew for each test, so each test starts from its own server state and
     * its own placed orders.
     */
    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * The path is dashboard, then edit profile, then the status icon on the profile; screen()
     * waits until the resulting fragment is resumed.
     */
    private fun openAddressForm(steps: AccountSteps): EditAddressFragment {
        steps.logIn().binding.accountEditProfile.performClick()
        steps.screen<ProfileFragment>().binding.statusIcon.performClick()
        return steps.screen()
    }

    @Test
    fun emptyAddressFormShowsEachFieldsErrorInItsOwnLayoutAndSendsNothing() {
        val steps = AccountSteps(shop)
        val form = openAddressForm(steps)
        // Only the first name is filled, so every other required field is expected to report its
        // hint.
        form.binding.firstNameEditText.setText("Erika")
        form.binding.editAddressButton.performClick()
        // Errors appear only after the click is processed, so the test waits until stateLayout
        // holds one.
        shop.waitUntil { form.binding.stateLayout.error != null }
        val text = { id: Int -> form.getString(id) }
        with(form.binding) {
            // each error sits on the layout that holds its field (EditAddressBinding's slots)
            assertTrue(firstNameLayout.error.isNullOrEmpty())
            assertEquals(text(R.string.edit_address_enter_last_name_hint), countryLayout.error)
            assertEquals(text(R.string.edit_address_enter_street_hint), stateLayout.error)
            assertEquals(text(R.string.edit_address_enter_house_number_hint), streetLayout.error)
            assertEquals(text(R.string.edit_address_enter_zip_code_hint), houseNumberLayout.error)
            assertEquals(text(R.string.edit_address_enter_city_hint), postalCodeLayout.error)
            assertEquals(text(R.string.edit_address_enter_country_hint), companyLayout.error)
            assertEquals(text(R.string.edit_address_enter_phone_number_hint), phoneLayout.error)
        }
        // still on the form: nothing was sent
        assertTrue(steps.screen<EditAddressFragment>() === form)
    }

    @Test
    fun companySalutationAsksForCompanyNameAndVatNumber() {
        val steps = AccountSteps(shop)
        val form = openAddressForm(steps)
        // The e-mail layout starts hidden and is expected to be visible once the company
        // salutation is chosen and the form is sent.
        assertEquals(View.GONE, form.binding.emailLayout.visibility)
        form.binding.diverseRadioButton.performClick() // the company salutation
        form.binding.editAddressButton.performClick()
        shop.waitUntil { form.binding.emailLayout.error != null }
        assertEquals(View.VISIBLE, form.binding.emailLayout.visibility)
        assertEquals(form.getString(R.string.edit_address_enter_company_name_name_hint), form.binding.emailLayout.error)
        assertEquals(form.getString(R.string.edit_address_enter_company_vat_hint), form.binding.vatLayout.error)
    }

    @Test
    fun orderWithADiscountCodeAndAVoucherShowsTheDiscountTheVoucherAndTaxes() {
        val server = ShopOrders(shop)
        // Places one order of two units with a discount code and a voucher; the returned number
        // links the list row to the server's header.
        val number = server.place("2310-1004711-402", 2, "BREMSE15", "GUTSCHEIN25")
        val steps = AccountSteps(shop)
        steps.tap(steps.logIn().binding.accountMyOrdersViewItem)
        val list = steps.screen<OrderListFragment>()
        // The list fills asynchronously, so the test waits for an order row in the state before
        // taking the single one.
        shop.waitUntil { list.viewModel.state.value.itemList.any { it is OrderUiModel } }
        val order = list.viewModel.state.value.itemList.filterIsInstance<OrderUiModel>().single()
        assertEquals(number, order.orderNumber)
        // the row is bound anew as its parcel status arrives: it is tapped once that is shown
        shop.waitUntil { list.viewModel.state.value.itemList.filterIsInstance<OrderUiModel>().single().let { it.parcelStatus.isNotEmpty() && !it.showParcelLoading } }
        // The order row is taken at adapter position 1 of the orders list.
        steps.tap(steps.row<OrderItemBinding>(list.binding.myOrdersRecyclerview, 1).orderContainer)
        val detail = steps.screen<OrderDetailFragment>()
        // Detail items load asynchronously; the totals block exists once an
        // OrderPriceAmountsUiModel appears.
        shop.waitUntil { detail.viewModel.stateView.value.ordersDetailList.any { it is OrderPriceAmountsUiModel } }
        val items = detail.viewModel.stateView.value.ordersDetailList
        val totals = items.filterIsInstance<OrderPriceAmountsUiModel>().single()
        // The server's header is the reference for every expected amount, so no price is
        // hard-coded except the voucher's 25.
        val header = server.header(number)
        val sums = header.getJSONObject("totals")
        // The expected discount row is the server's gross discount, formatted by PriceFormats as
        // the app does, with a minus sign in front.
        assertEquals(DiscountUiModel("(DISCOUNT)", "bremsen-wochen", "-" + PriceFormats.formatPrice(sums.getDouble("total_discount_gross").toString())), totals.discounts.single())
        // the voucher pays part of the rest: subtotal less discount and voucher plus shipping is the total paid
        assertEquals(VoucherUiModel("GUTSCHEIN25", "-" + PriceFormats.formatPrice("25.0"), null), totals.vouchers.single())
        // Payment total equals goods gross minus discount minus the 25 voucher plus gross
        // shipping; the 0.001 delta absorbs double rounding.
        assertEquals(sums.getDouble("payment_total"), sums.getDouble("goods_total_gross") - sums.getDouble("total_discount_gross") - 25.0 + sums.getDouble("shipping_cost_gross"), 0.001)
        val tax = header.getJSONObject("totals").getJSONArray("grand_total_taxes").getJSONObject(0)
        // Only the digits of the rate text are compared, so a percent sign or spacing does not
        // matter.
        assertEquals("19", totals.taxes.single().rate.filter(Char::isDigit))
        assertEquals(PriceFormats.formatPrice(tax.getDouble("value").toString()), totals.taxes.single().value)
        assertEquals(PriceFormats.formatPrice(header.getJSONObject("totals").getDouble("payment_total").toString()), totals.totalB2C)
        // the discount and the tax rows as the totals block shows them
        val shown = steps.row<PaymentBaseBinding>(detail.binding.recyclerView, items.indexOf(totals))
        // The first child of the discounts container wraps the bound row, so its own first child
        // is the view whose binding is fetched; !! fails the test if none is attached.
        val discount = DataBindingUtil.getBinding<TotalsBaseBinding>(shown.subtotalsInclude.discountsContainer.getChildAt(0).let { (it as ViewGroup).getChildAt(0) })!!
        assertEquals(totals.discounts.single().amount, steps.shown(discount.grossView).text.toString())
        // shown throws once its timeout passes if the view is not on screen, so these bare calls
        // assert visibility.
        steps.shown(discount.netView)
        steps.shown(shown.totalsLayout.getChildAt(0))
    }

    @Test
    fun exactlyOnePageOfOrdersHasNoShowMore() {
        val server = ShopOrders(shop)
        // Ten orders are placed, which the test treats as exactly one page.
        repeat(10) { server.place() }
        val steps = AccountSteps(shop)
        steps.tap(steps.logIn().binding.accountMyOrdersViewItem)
        val list = steps.screen<OrderListFragment>()
        shop.waitUntil { list.viewModel.state.value.itemList.filterIsInstance<OrderUiModel>().size == 10 }
        // With exactly one page, no pagination item may follow the orders and the empty screen
        // stays off.
        assertTrue(list.viewModel.state.value.itemList.none { it is OrdersPaginationUiModel })
        assertFalse(list.viewModel.state.value.showEmptyScreen)
    }

    @Test
    fun customerWithoutOrdersSeesTheEmptyScreen() {
        val steps = AccountSteps(shop)
        steps.tap(steps.logIn().binding.accountMyOrdersViewItem)
        val list = steps.screen<OrderListFragment>()
        // Waiting until loading ends makes the empty-screen flag reflect the loaded result and not
        // the initial state.
        shop.waitUntil { !list.viewModel.state.value.showLoading }
        assertTrue(list.viewModel.state.value.showEmptyScreen)
        steps.shown(list.binding.emptyOrdersScreen.emptyStateButton)
        // A null firstOrNull asserts that the item list is empty.
        assertNull(list.viewModel.state.value.itemList.firstOrNull())
    }
}
