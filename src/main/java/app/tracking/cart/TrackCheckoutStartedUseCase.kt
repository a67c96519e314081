/*
 * Reports a checkout start to four trackers. trackerFirebase and trackerAdjust get a bare
 * CHECKOUT_STARTED event before the cart is read. Then the current cart is read once:
 * trackerFacebook always gets the same event with the gross total, and trackerExponea gets a
 * CHECKOUT step-0 event only when a shopping cart is available.
 */
package app.tracking.cart

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import app.cart.usecases.ObserveCartUseCase
import app.network.call.getOrNull
import de.quatadex.app.domain.models.getShoppingCartOrNull
import de.quatadex.app.domain.models.refactor.discount.DiscountType
import kotlinx.coroutines.flow.first

class TrackCheckoutStartedUseCase(
    private val trackerFirebase: AnalyticsTracker,
    private val trackerAdjust: AnalyticsTracker,
    private val trackerFacebook: AnalyticsTracker,
    private val trackerExponea: AnalyticsTracker,
    private val observeShoppingCartUseCase: ObserveCartUseCase,
) {
    suspend fun execute() {
        val eventNameCheckoutStarted = AnalyticsEvent.CHECKOUT_STARTED
        val checkoutTrackingEvent = TrackingEvent(eventNameCheckoutStarted)
        // These two events go out even if the cart lookup below fails.
        trackerFirebase.setTracker(checkoutTrackingEvent)
        trackerAdjust.setTracker(TrackingEvent(eventNameCheckoutStarted))

        val resultCart = observeShoppingCartUseCase.execute().first().getOrNull()
        // A failed result, or one that holds no shopping cart, leaves cart null.
        val cart = resultCart?.getShoppingCartOrNull()

        // With a null cart, valueToSum is sent as the text "null".
        val valueToSum = cart?.grandTotalGross?.roundedValue
        val eventParams = mapOf(
            "fb_currency" to "EUR",
            "valueToSum" to valueToSum.toString()
        )
        val facebookTrackingEvent = TrackingEvent(
            eventNameCheckoutStarted,
            params = eventParams
        )
        trackerFacebook.setTracker(facebookTrackingEvent)

        cart?.let {
            val productList =
                it.entryGroups.flatMap { group -> group.entries }
            // Groups with amounts [1, 2] and [4] give 7.
            val totalQuantity: Int = productList.sumOf { product -> product.amount }
            // Only the first voucher-type discount is reported; without one, voucher_code and
            // voucher_value are sent as the text "null".
            val voucher = it.discounts.firstOrNull { discount -> discount.type == DiscountType.VOUCHER }
            // Shipping plus the net grand total, e.g. 4.99 + 20.00 gives 24.99.
            val totalPriceWithoutTax = it.shippingCosts.roundedValue.add(it.grandTotalNet.roundedValue)

            val checkoutEventParams = mapOf(
                "step_number" to "0",
                "step_title" to """Step 0: „To Checkout""",
                "product_list" to it.productWithAmountAsStringList,
                "product_ids" to it.productsIds.toString(),
                "total_price" to it.grandTotalGross.roundedValue.toString(), //Total price inc tax
                "total_price_without_tax" to totalPriceWithoutTax.toString(),
                "total_price_local_currency" to it.grandTotalGross.roundedValue.toString(),
                "local_currency" to "EUR",
                "total_quantity" to totalQuantity,
                "tax_value" to it.tax.value.roundedValue,
                "tax_percentage" to it.tax.rate.value.toString(),
                "shipping_type" to "0",
                "shipping_cost" to it.shippingCosts.roundedValue.toString(),
                "shipping_country" to "GER",
                "voucher_code" to voucher?.code.toString(),
                "voucher_percentage" to "",
                "voucher_value" to voucher?.value?.roundedValue.toString(),
                "language" to "de",
                "domain" to "app_android-sampleshop-de",
            )

            val trackingEvent = TrackingEvent(
                AnalyticsEvent.CHECKOUT,
                checkoutEventParams
            )
            trackerExponea.setTracker(trackingEvent)
        }
    }
}
