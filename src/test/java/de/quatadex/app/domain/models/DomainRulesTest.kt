/*
 * Exercises the domain mappings: a Product is built from JSON through Moshi's reflective Kotlin
 * adapter, and a cart model through ShoppingCartDtoToCartModel. The product helper fixes a stock
 * of 50 on a branch entry and puts a variable stock on the entry named "0". Each test therefore
 * varies only the reported availability, that second stock and the genart number. The assertions
 * then trace how the requested amount compares with that stock.
 */
package de.quatadex.app.domain.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.quatadex.app.domain.clean.dto.cart.CartDiscountDto
import de.quatadex.app.domain.clean.dto.cart.ShoppingCartDto
import de.quatadex.app.domain.clean.mappers.cart.ShoppingCartDtoToCartModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mapping rules that the shop and cart jobs rest on: availability for an amount, limited stock, drop shipment, cart totals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DomainRulesTest {

    /**
     * Built once per test instance; KotlinJsonAdapterFactory lets Moshi fill Kotlin constructor
     * parameters by reflection.
     */
    private val productAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ProductDto::class.java)

    /**
     * The !! makes JSON that ProductDto cannot read fail the test at once; the DTO is then mapped
     * to the domain Product.
     */
    private fun product(availability: String, centralStock: Int, genart: Int = 82): Product = productAdapter.fromJson(
        """{"id":"1","categories":[],"genartNumber":$genart,"availability":"$availability","currency":"EUR",
           "warehouseStock":[{"name":"Filiale","stock":50},{"name":"0","stock":$centralStock}],
           "prices":{"price":10.0},"priceTexts":{"price":"10,00 €"}}"""
    )!!.map()

    @Test
    fun availabilityFollowsTheCentralStockForTheAmount() {
        // With a stock of 3 on the "0" entry, an amount of 3 stays Instant, while 4 exceeds the
        // stock and falls to Available2to3Workdays.
        val instant = product("INSTANT", centralStock = 3)
        assertEquals(Availability.Instant, instant.getAvailabilityForAmount(3))
        assertEquals(Availability.Available2to3Workdays, instant.getAvailabilityForAmount(4))
        // A reported 3to4workdays still gives Instant when 2 units fit a stock of 3; with a stock
        // of 0 the reported state is kept.
        assertEquals(Availability.Instant, product("3to4workdays", 3).getAvailabilityForAmount(2))
        assertEquals(Availability.Available3to4Workdays, product("3to4workdays", 0).getAvailabilityForAmount(1))
    }

    @Test
    fun stockOfAnItemOutOfDeliveryMakesItLimited() {
        // A stock of 2 on an item reported NOTAVAILABLE: 2 units give InstantLimitedStock, and 3
        // exceed the stock and give NotAvailableLimitedStock.
        val notAvailable = product("NOTAVAILABLE", centralStock = 2)
        assertEquals(Availability.InstantLimitedStock, notAvailable.getAvailabilityForAmount(2))
        assertEquals(Availability.NotAvailableLimitedStock, notAvailable.getAvailabilityForAmount(3))
        assertEquals(Availability.Available2to4WeeksLimitedStock, product("2to4weeks", 1).getAvailabilityForAmount(5))
        assertTrue(notAvailable.isLimitedStock(1))
        // With zero stock there is nothing to limit, so isLimitedStock is false.
        assertFalse(product("NOTAVAILABLE", 0).isLimitedStock(1))
        // Out of stock, the quantities offered are the multiples of the step up to the stock.
        assertEquals(listOf(1, 2), notAvailable.quantities)
    }

    @Test
    fun dropShippedProductsKeepTheReportedState() {
        // Genart 10033 is asserted to be a drop shipment, and the reported NOTAVAILABLE is kept
        // even though 1 unit fits a stock of 10.
        val dropShipped = product("NOTAVAILABLE", centralStock = 10, genart = 10033)
        assertTrue(dropShipped.isDropShipment())
        assertEquals(Availability.NotAvailable, dropShipped.getAvailabilityForAmount(1))
    }

    @Test
    fun cartTotalsComeFromTheSubtotalsAndOnlyAnActiveShippingDiscountFreesShipping() {
        // Only the discounts vary between carts and every other total is fixed, so each
        // isFreeShipping result comes from the discount list alone.
        fun cart(vararg discounts: CartDiscountDto) = ShoppingCartDtoToCartModel.map(
            ShoppingCartDto(
                id = "c1", subTotalGross = 119.0, subTotalNet = 100.0, shippingCosts = 4.95,
                grandTotalNet = 104.16, grandTotalGross = 123.95, taxRate = 19.0, taxValue = 19.79,
                standardFreeShipping = 150.0, amountLackingForFreeShipping = 31.0, currency = "EUR",
                entryGroups = emptyList(), discounts = discounts.toList(), checkoutUrl = null, expenses = null
            )
        )
        fun discount(type: String, status: String, value: Double?) =
            CartDiscountDto("Code", type, "CODE", status, value, null, null, null)

        val plain = cart()
        // toPlainString shows the mapped amount with two decimals, so 119.0 becomes "119.00".
        assertEquals("119.00", plain.subTotalGross.amount.toPlainString())
        assertEquals("123.95", plain.grandTotalGross.amount.toPlainString())
        assertEquals("EUR", plain.grandTotalGross.currency.currencyCode)
        assertFalse(plain.isFreeShipping)
        // A SHIPPING discount that carries a value frees shipping; the same type without a value,
        // or a DISCOUNT type with one, does not.
        assertTrue(cart(discount("SHIPPING", "voucher", 4.95)).isFreeShipping)
        assertFalse(cart(discount("SHIPPING", "voucher", null)).isFreeShipping)
        assertFalse(cart(discount("DISCOUNT", "discount", 10.0)).isFreeShipping)
    }
}
