package de.quatadex.app.features.catalog.ui.productdetails

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository
import testsupport.LocalShopRule

/**
 * B2B prices (net, with the gross line). Company customers can't log in (the account dashboard logs them out), so the
 * customer becomes one on the website and a shop link carrying the user's "prc" hash makes the app reload the customer.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyPriceDisplayTest {

    @get:Rule
    val shop = LocalShopRule()

    private fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun companyCustomerSeesTheNetPriceAndTheGrossLine() {
        // Company customers can't log in to the app: the logged-in customer becomes one on the website,
        // and the next product link with the user's hash makes the app reload the customer.
        AccountSteps(shop).logIn()
        ShopCustomer(shop).update("""{"company":{"id":"comp-2","name":"Mustermann KFZ GmbH","vatNumber":"DE987654321"}}""")
        val steps = ProductDetailsSteps(shop)
        steps.openProduct("2310-1004711-402", "&prc=a1b2c3")
        shop.waitUntil { KoinJavaComponent.get<CustomerRepository>(CustomerRepository::class.java).getCurrentCustomer()?.company != null }
        val view = steps.openProduct("2310-1004711-402").requireView()

        // 42.99 gross at 19 % VAT
        assertTrue(view.text(R.id.productdetails_overview_price), view.text(R.id.productdetails_overview_price).contains("36,13"))
        assertTrue(view.visible(R.id.productdetails_item_price_net_label) && view.visible(R.id.productdetails_item_price_gross))
        assertTrue(view.text(R.id.productdetails_item_price_gross).contains("42,99"))
        assertEquals("netto", view.text(R.id.productdetails_item_price_net_label))
        assertEquals("(42,99 € brutto)", view.text(R.id.productdetails_item_price_gross))
    }
}

/** The demo customer's data changed on the server, as the website does it (PUT /customer). */
class ShopCustomer(private val shop: LocalShopRule) {
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    private fun call(method: String, path: String, body: String, token: String? = null): String {
        val request = Request.Builder().url(shop.server.baseUrl + path).method(method, body.toRequestBody(json))
        token?.let { request.header("x-auth-token", it) }
        http.newCall(request.build()).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" }; return it.body?.string().orEmpty() }
    }

    fun update(body: String) {
        val token = JSONObject(call("POST", "/auth/login", """{"email":"$DEMO_EMAIL","password":"$DEMO_PASSWORD"}""")).getString("token")
        call("PUT", "/customer", body, token)
    }
}
