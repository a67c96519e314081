package de.quatadex.app.features.account

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URLEncoder
import testsupport.LocalShopRule

/** Orders placed on the stand-in server the way its checkout page does it: cart, entries, codes, checkout. */
class ShopOrders(private val shop: LocalShopRule, private val email: String = DEMO_EMAIL, private val password: String = DEMO_PASSWORD) {

    private val http = OkHttpClient()
    private val base get() = shop.server.baseUrl
    private val json = "application/json".toMediaType()
    private val token = JSONObject(call("POST", "/auth/login", """{"email":"$email","password":"$password"}""")).getString("token")

    private fun call(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): String {
        val request = Request.Builder().url(base + path).method(method, body?.toRequestBody(json))
        headers.forEach { (name, value) -> request.header(name, value) }
        http.newCall(request.build()).execute().use { response ->
            check(response.isSuccessful) { "$method $path: ${response.code} ${response.body?.string()}" }
            return response.body?.string().orEmpty()
        }
    }

    /** The order's details as the server sends them to the app (GET /orders/{number}), its header. */
    fun header(number: String): JSONObject =
        JSONObject(call("GET", "/orders/$number", headers = mapOf("x-auth-token" to token))).getJSONObject("order_header")

    /** Places one order of [amount] x [productId] with the given discount codes; returns its order number. */
    fun place(productId: String = "2310-1004711-402", amount: Int = 1, vararg codes: String): String {
        val cartId = JSONObject(call("POST", "/carts", "{}", mapOf("sales-channel-id" to "app_android-quatadex-de"))).getString("id")
        call("POST", "/carts/$cartId/entries", """{"productId":"$productId","amount":$amount}""")
        codes.forEach { call("POST", "/carts/$cartId/discounts", "\"$it\"") }
        // the page's form as the customer sends it: logged in, shipped to the account's address
        val form = "cartId=$cartId&token=$cartId&email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
        val page = call("POST", "/checkout", form)
        return Regex("Bestellung (QX\\d+)").find(page)!!.groupValues[1]
    }
}
