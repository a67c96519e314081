// Stand-in for the shop's server: an HTTP server on 127.0.0.1 serving every endpoint of the app's Retrofit APIs (and ParcelApi).
package shopserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Start with start(port) and end with stop(). Pass port 0 to take a free port (see port).
 * accessTokenSeconds sets how long a token lives (its JWT "exp"); parcelStepSeconds how fast parcels move on.
 */
class ShopServer(cataloguePath: String? = null) {

    private val tokens = Tokens()
    private val shop = Shop(Catalogue.load(cataloguePath), tokens)
    private val catalogue get() = shop.catalogue
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    var accessTokenSeconds: Long
        get() = tokens.accessTokenSeconds
        set(value) { tokens.accessTokenSeconds = value }

    var parcelStepSeconds: Long
        get() = shop.parcelStepSeconds
        set(value) { shop.parcelStepSeconds = value }

    /** The port the server listens on, once started. */
    val port: Int get() = server?.address?.port ?: -1

    val baseUrl: String get() = "http://127.0.0.1:$port"

    @Synchronized
    fun start(port: Int = DEFAULT_PORT): ShopServer {
        check(server == null) { "already started" }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val pool = Executors.newFixedThreadPool(8)
        http.executor = pool
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        executor = pool
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** One request, as the handlers see it. */
    private class Call(
        val exchange: HttpExchange,
        val method: String,
        val segments: List<String>,
        val query: Map<String, String>,
        val body: String
    ) {
        val baseUrl: String = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1")
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
        fun json(): JsonObject? = asObject(Json.parse(body))

        @Suppress("UNCHECKED_CAST")
        fun asObject(value: Any?): JsonObject? = value as? JsonObject
    }

    private class Reply(val status: Int, val body: String?, val contentType: String = "application/json; charset=utf-8", val bytes: ByteArray? = null)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val rawPath = exchange.requestURI.rawPath
            val call = Call(
                exchange,
                exchange.requestMethod.uppercase(),
                rawPath.split("/").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") },
                parseQuery(exchange.requestURI.rawQuery),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            route(call)
        } catch (e: ApiException) {
            error(e.status, e.code, e.message ?: "")
        } catch (e: com.squareup.moshi.JsonDataException) {
            error(400, 1000, "Fehlerhafter Anfrageinhalt: ${e.message}")
        } catch (e: com.squareup.moshi.JsonEncodingException) {
            error(400, 1000, "Fehlerhafter Anfrageinhalt: ${e.message}")
        } catch (e: Exception) {
            error(500, 1500, "${e.javaClass.simpleName}: ${e.message}")
        }
        exchange.use {
            val host = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
            val bytes = reply.bytes ?: reply.body?.replace("{server}", host)?.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            if (bytes == null || bytes.isEmpty()) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    private fun ok(value: Any?) = Reply(200, Json.write(value))
    private fun empty() = Reply(200, null)
    private fun error(status: Int, code: Int, message: String) = Reply(status, Json.write(linkedMapOf("code" to code, "message" to message)))

    private fun route(c: Call): Reply {
        val s = c.segments
        val m = c.method
        fun at(method: String, vararg pattern: String) =
            m == method && s.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == s[it] }
        return when {
            // AuthApi
            at("POST", "auth", "signup") -> ok(shop.signUp(c.json()))
            at("POST", "auth", "login") -> ok(shop.logIn(c.json()))
            at("POST", "auth", "refresh") -> ok(shop.refresh(c.json()))

            // CatalogApi, CatalogApiV2, FilterApi, SuggestionApi
            at("GET", "promotions") -> ok(promotions())
            at("GET", "product_disclaimer") -> ok(catalogue.disclaimers)
            at("GET", "products", "*", "cars") -> ok(product(s[1]).strings("compatibleCarIds").mapNotNull { catalogue.car(it) }.map { catalogue.carDetailsDto(it) })
            at("GET", "products", "*") -> ok(catalogue.productDto(product(s[1]), c.query["discountName"]))
            at("GET", "categories") -> ok(categories(c.query["parent"], c.query["carId"]))
            at("POST", "search") -> ok(search(c))
            at("POST", "filters") -> ok(filters(c))
            at("POST", "lastprices") -> ok(lowestPrices(c.json()))
            at("GET", "search", "suggestions") -> ok(catalogue.suggestionsFor(c.query["keyword"].orEmpty()))

            // CarsApi (and CustomerApi.getCar)
            at("GET", "manufacturers") -> ok(catalogue.manufacturers.map { it.pick("id", "name", "imageUrl", "isTop") })
            at("GET", "manufacturers", "*", "models") ->
                ok(catalogue.models.filter { it.str("manufacturerId") == s[1] }.map { it.pick("id", "title", "groupTitle", "titleFormatted") })
            at("GET", "manufacturers", "*", "cars") -> ok(carsOf(s[1], c.query["query"]))
            at("GET", "cars", "details") ->
                ok(catalogue.findCarByNumber(c.query["number"].orEmpty())?.let { catalogue.carDto(it) } ?: throw ApiException(404, 2002, "Kein Fahrzeug zur Nummer ${c.query["number"]}"))
            at("GET", "cars", "*") -> ok(catalogue.carDto(catalogue.car(s[1]) ?: throw ApiException(404, 2002, "Fahrzeug ${s[1]} nicht gefunden")))
            at("GET", "cars") -> ok(carsByKeyNumbers(c.query["hsn"], c.query["tsn"]))

            // StoresApi, SettingsApi, ProductRemoteSource
            at("GET", "stores") -> ok(catalogue.warehouses)
            at("GET", "settings") -> ok(catalogue.settings)
            at("GET", "saleschannels") -> ok(catalogue.salesChannels)

            // ShoppingCartApi
            at("POST", "carts") -> ok(shop.cartDto(shop.openCart(c.header("x-auth-token"), c.header("sales-channel-id")), c.baseUrl))
            at("GET", "carts", "*") -> cart(c) { }
            at("POST", "carts", "*", "entries") -> cart(c) { shop.addEntry(it, c.json()) }
            at("PUT", "carts", "*", "entries", "*") -> cart(c) { shop.updateEntry(it, s[3], c.json()) }
            at("DELETE", "carts", "*", "entries", "*") -> cart(c) { shop.removeEntry(it, s[3]) }
            at("POST", "carts", "*", "discounts") -> cart(c) { shop.addDiscount(it, c.body) }
            at("DELETE", "carts", "*", "discounts", "*") -> cart(c) { shop.removeDiscount(it, s[3]) }

            // CustomerApi
            at("GET", "orders") -> ok(orders(c))
            at("GET", "orders", "*") -> customer(c).let { ok(shop.orderDetailsDto(shop.order(it, s[1]), it)) }
            at("GET", "customer") -> ok(shop.customerDto(customer(c)))
            at("PUT", "customer") -> empty().also { shop.updateCustomer(customer(c), c.json()) }
            at("DELETE", "customer") -> empty().also { shop.deleteAccount(customer(c)) }
            at("PUT", "customer", "password") -> empty().also { shop.changePassword(customer(c), c.json()) }
            at("PUT", "customer", "email") -> empty().also { shop.changeEmail(customer(c), c.json()) }
            at("GET", "customer", "addresses") -> ok(shop.addresses(customer(c)))
            at("POST", "customer", "addresses") -> ok(shop.addAddress(customer(c), c.json()))
            at("PUT", "customer", "addresses") -> ok(shop.updateAddress(customer(c), c.json()))
            at("GET", "customer", "addresses", "*") -> ok(shop.address(customer(c), s[2]))
            at("DELETE", "customer", "addresses", "*") -> empty().also { shop.deleteAddress(customer(c), s[2]) }
            at("GET", "garage", "cars") -> ok(shop.garage(customer(c)))
            at("PUT", "garage", "cars") -> customer(c).let { ok(shop.replaceGarage(it, Json.parse(c.body))) }
            at("PUT", "garage", "cars", "*") -> ok(shop.updateGarageCar(customer(c), s[2], c.json()))
            at("DELETE", "garage", "cars", "*") -> empty().also { shop.deleteGarageCar(customer(c), s[2]) }

            // WishlistApi
            at("GET", "wishlists") -> ok(shop.wishlistDto(shop.wishlist(customer(c))))
            at("POST", "wishlists") -> ok(shop.wishlistDto(shop.createWishlist(customer(c), c.header("sales-channel-id"))))
            at("POST", "wishlists", "*", "entries") -> wishlist(c) { shop.addWishlistEntry(it, c.json()) }
            at("PUT", "wishlists", "*", "entries", "*") -> wishlist(c) { shop.updateWishlistEntry(it, entryNumber(s[3]), c.json()) }
            at("DELETE", "wishlists", "*", "entries", "*") -> wishlist(c) { shop.removeWishlistEntry(it, entryNumber(s[3])) }

            // ParcelApi (the parcel-tracking service)
            at("GET", "v2", "orders") -> ok(shop.parcels(c.query["orderId"].orEmpty()))

            // The checkout web page (the cart's checkoutUrl, opened with x-cart-id and the cart id as x-auth-token)
            at("GET", "checkout") -> checkoutPage(c)
            at("POST", "checkout") -> placeOrder(c)
            at("GET", "shop", "checkout", "success") -> htmlPage("<h1>Vielen Dank!</h1><p>Bestellung ${html(c.query["order"])}</p>")

            // every image form the app asks for: /static/img/<file>, /static/img/q_80,w_400/<file> ...
            m == "GET" && s.size >= 3 && s[0] == "static" && s[1] == "img" -> Reply(200, null, "image/png", PLACEHOLDER_PNG)
            else -> throw ApiException(404, 1404, "Kein Endpunkt ${c.method} /${s.joinToString("/")}")
        }
    }

    // ---- catalogue --------------------------------------------------------------------------

    private fun product(id: String) = catalogue.product(id) ?: throw ApiException(404, 3007, "Artikel $id nicht gefunden")

    private fun promotions(): List<JsonObject> {
        val now = Shop.isoTime(System.currentTimeMillis())
        return catalogue.promotions.filter { p ->
            (p.str("validFrom")?.let { it <= now } ?: true) && (p.str("validTo")?.let { it >= now } ?: true)
        }.map { p ->
            LinkedHashMap(p).apply { put("id", p.num("id")?.toLong()); put("dateFormat", "yyyy-MM-dd'T'HH:mm:ss.SSSZ") }
        }
    }

    private fun categories(parent: String?, carId: String?): JsonObject {
        val isRoot = parent.isNullOrEmpty() || parent == "0"
        val category = if (isRoot) null else catalogue.category(parent)
        val children = when {
            isRoot -> catalogue.children(null)
            category != null -> catalogue.children(parent)
            else -> emptyList()
        }
        return linkedMapOf(
            "parent" to category?.let { catalogue.categoryDto(it, carId) },
            "children" to children.map { catalogue.categoryDto(it, carId) }
        )
    }

    /** page is the position of the first product (0, pageSize, 2 * pageSize ...), as the product list sends it; carId is the selected car, discountName the cart's code. */
    private fun search(c: Call): JsonObject {
        val query = c.query["query"]
        val category = c.query["category"]
        val car = c.query["carId"]
        val base = catalogue.baseSet(query, category, car)
        val active = catalogue.activeOptions(Json.parse(c.body))
        val matched = catalogue.sort(catalogue.applyFilters(base, active), c.query["sort"], c.query["order"], query)
        val start = maxOf(0, c.query["page"]?.toIntOrNull() ?: 0)
        val size = (c.query["pageSize"]?.toIntOrNull() ?: 20).coerceIn(0, 100)
        val context = linkedMapOf<String, Any>("page" to start, "pageSize" to size, "total" to matched.size)
        query?.let { context["query"] = it }
        category?.let { context["category"] = it }
        car?.takeIf { catalogue.car(it) != null }?.let { context["carId"] = it }
        c.query["sort"]?.let { context["sort"] = it }
        c.query["order"]?.let { context["order"] = it }
        return linkedMapOf(
            "context" to context,
            "items" to matched.drop(start).take(size).map { catalogue.productDto(it, c.query["discountName"]) },
            "count" to matched.size,
            "targetLink" to catalogue.targetLink(query)
        )
    }

    private fun filters(c: Call): JsonObject {
        // the search word comes as query; searchTerm carries the selected car's id
        val query = c.query["query"]
        val category = c.query["category"]
        val base = catalogue.baseSet(query, category, c.query["searchTerm"])
        val active = catalogue.activeOptions(Json.parse(c.body))
        return linkedMapOf(
            "filters" to catalogue.filterDtos(base, active),
            "count" to catalogue.applyFilters(base, active).size
        )
    }

    private fun lowestPrices(body: JsonObject?): JsonObject = linkedMapOf(
        "prices" to (body?.strings("productIds") ?: emptyList()).mapNotNull { id ->
            catalogue.product(id)?.let { linkedMapOf("productId" to id, "lowest" to catalogue.lowestPrice(it)) }
        }
    )

    private fun carsOf(manufacturerId: String, query: String?): List<JsonObject> {
        val cars = catalogue.cars.filter { it.str("manufacturerId") == manufacturerId }
        val matching = if (query.isNullOrBlank()) cars else cars.filter { car ->
            car.str("modelId") == query || Catalogue.fold(catalogue.carTitleComplete(car)).contains(Catalogue.fold(query))
        }
        return matching.map { catalogue.carDto(it) }
    }

    private fun carsByKeyNumbers(hsn: String?, tsn: String?): List<JsonObject> {
        if (hsn.isNullOrBlank() || tsn.isNullOrBlank()) throw ApiException(400, 2002, "HSN und TSN werden benötigt")
        return catalogue.cars.filter {
            Catalogue.normalize(it.str("hsn") ?: "") == Catalogue.normalize(hsn) &&
                Catalogue.normalize(it.str("tsn") ?: "") == Catalogue.normalize(tsn)
        }.ifEmpty { throw ApiException(404, 2002, "Kein Fahrzeug zu HSN $hsn und TSN $tsn") }.map { catalogue.carDto(it) }
    }

    // ---- account ----------------------------------------------------------------------------

    private fun customer(c: Call) = shop.authenticate(c.header("x-auth-token"))

    private fun orders(c: Call): JsonObject {
        val customer = customer(c)
        val all = shop.orders(customer)
        val start = maxOf(0, c.query["page"]?.toIntOrNull() ?: 0)
        val size = (c.query["pageSize"]?.toIntOrNull() ?: 20).coerceIn(0, 100)
        return linkedMapOf("orders" to all.drop(start).take(size).map { shop.orderDto(it) }, "total_count" to all.size)
    }

    private fun cart(c: Call, change: (Shop.Cart) -> Unit): Reply {
        val cart = shop.cart(c.segments[1])
        shop.use(cart, c.header("x-auth-token"))
        change(cart)
        return ok(shop.cartDto(cart, c.baseUrl))
    }

    private fun wishlist(c: Call, change: (Shop.Wishlist) -> Unit): Reply {
        val wishlist = shop.wishlist(customer(c), c.segments[1])
        change(wishlist)
        return ok(shop.wishlistDto(wishlist))
    }

    private fun entryNumber(text: String) = text.toIntOrNull() ?: throw ApiException(404, 5036, "Merkzetteleintrag $text nicht gefunden")

    // ---- checkout page ----------------------------------------------------------------------

    /** The cart the checkout names: the app sends its cart id as x-cart-id and, as the cart's token, as x-auth-token. */
    private fun checkoutCart(cartId: String?, token: String?): Shop.Cart {
        if (cartId.isNullOrEmpty()) throw ApiException(400, 5001, "x-cart-id missing")
        if (token != cartId) throw ApiException(401, 1001, "Token ungültig oder abgelaufen")
        return shop.cart(cartId)
    }

    private fun checkoutPage(c: Call): Reply {
        val cartId = c.header("x-cart-id") ?: c.query["cartId"]
        val token = c.header("x-auth-token") ?: c.query["token"]
        val page = try {
            val cart = shop.cartDto(checkoutCart(cartId, token), c.baseUrl)
            val rows = cart.objects("entryGroups").flatMap { it.objects("entries") }.joinToString("") { e ->
                val product = catalogue.product(e.str("productId"))
                "<tr><td>${e.int("amount")} x</td><td>${html(product?.str("name"))}</td>" +
                    "<td>${moneyText(e.num("discountPrice") ?: e.num("price"))}</td></tr>"
            }
            """
            <h1>Kasse</h1>
            <table>$rows</table>
            <p>Zwischensumme: ${moneyText(cart.num("subTotalGross"))}<br>Versand: ${moneyText(cart.num("shippingCosts"))}<br>
            <b>Gesamt: ${moneyText(cart.num("grandTotalGross"))}</b> (inkl. ${moneyText(cart.num("taxValue"))} MwSt.)</p>
            <form method="post" action="/checkout">
              <input type="hidden" name="cartId" value="${html(cartId)}">
              <input type="hidden" name="token" value="${html(token)}">
              <h2>Kundenkonto (oder als Gast bestellen)</h2>
              <input type="email" name="email" placeholder="E-Mail">
              <input type="password" name="password" placeholder="Passwort">
              <h2>Lieferadresse (leer: die erste Adresse im Kundenkonto)</h2>
              <input name="firstName" placeholder="Vorname"> <input name="lastName" placeholder="Nachname">
              <input name="street1" placeholder="Strasse und Hausnummer">
              <input name="zipCode" placeholder="PLZ"> <input name="city" placeholder="Ort">
              <label><input type="radio" name="payment" value="paypal" checked> PayPal</label>
              <label><input type="radio" name="payment" value="invoice"> Rechnung</label>
              <button type="submit">Jetzt kaufen</button>
            </form>
            """.trimIndent()
        } catch (e: ApiException) {
            "<h1>Kasse nicht möglich</h1><p>${html(e.message)} (${e.code})</p>"
        }
        return htmlPage(page)
    }

    /**
     * Places the order of a guest, or of the customer whose e-mail and password the form holds, shipped to the entered
     * address or else to the customer's first one; the answer page reports it to the app's AnalyticsBridge (Android.onDataV3).
     */
    private fun placeOrder(c: Call): Reply {
        val form = parseQuery(c.body)
        return try {
            val cart = checkoutCart(form["cartId"] ?: c.header("x-cart-id"), form["token"] ?: c.header("x-auth-token"))
            val customer = form["email"]?.takeIf { it.isNotBlank() }?.let { email ->
                shop.authenticate(shop.logIn(linkedMapOf("email" to email, "password" to form["password"])).str("token"))
            }
            val entered = listOf("firstName", "lastName", "street1", "zipCode", "city").associateWith { form[it]?.trim().orEmpty() }
            val address = entered.takeIf { it.values.all(String::isNotEmpty) }?.let { LinkedHashMap<String, Any?>(it).apply { put("countryCode", "DE") } }
                ?: customer?.let { shop.addresses(it).firstOrNull() }
                ?: throw ApiException(400, 5004, "Lieferadresse fehlt")
            val order = shop.checkout(customer, cart, form["payment"] ?: "paypal", address, c.baseUrl)
            val data = Json.write(
                linkedMapOf(
                    "id" to order.number,
                    "revenue" to order.cart.num("grandTotalGross"),
                    "tax" to order.cart.num("taxValue"),
                    "shipping" to order.cart.num("shippingCosts")
                )
            )
            htmlPage(
                "<h1>Vielen Dank!</h1><p>Deine Bestellung ${order.number} ist eingegangen.</p>" +
                    "<script>if (window.Android) { Android.onDataV3(${Json.write(data)}); }</script>" +
                    // then on to the shop's success page, where the app ends the checkout
                    "<script>location.replace('/shop/checkout/success?order=${order.number}');</script>" +
                    "<pre id=\"order\">${html(data)}</pre>"
            )
        } catch (e: ApiException) {
            Reply(e.status, "<!DOCTYPE html><html><body><h1>Bestellung fehlgeschlagen</h1><p>${html(e.message)} (${e.code})</p></body></html>", "text/html; charset=utf-8")
        }
    }

    private fun htmlPage(body: String) =
        Reply(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Kasse</title></head><body>$body</body></html>", "text/html; charset=utf-8")

    private fun html(text: String?) = (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        /** The one picture for every image URL: a 64 x 64 PNG in one plain light grey (137 bytes). */
        private val PLACEHOLDER_PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAUElEQVR42u3PMQ0AAAgDsPlXx8GFGiRwkzSpgaZ6XouAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAwGUB8T3iSuhil2QAAAAASUVORK5CYII="
        )

        const val DEFAULT_PORT = 8765

        private fun parseQuery(raw: String?): Map<String, String> =
            raw?.split("&")?.filter { it.isNotEmpty() }?.associate { pair ->
                val key = pair.substringBefore("=")
                val value = if (pair.contains("=")) pair.substringAfter("=") else ""
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            } ?: emptyMap()

        private fun JsonObject.pick(vararg keys: String): JsonObject = linkedMapOf(*keys.map { it to this[it] }.toTypedArray())

        /**
         * Usage: main [port] [catalogue.json]; port 8765 (the "local" environment) by default.
         * -Dshopserver.accessTokenSeconds and -Dshopserver.parcelStepSeconds change the token lifetime and parcel pace.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: DEFAULT_PORT
            val server = ShopServer(args.getOrNull(1))
            System.getProperty("shopserver.accessTokenSeconds")?.toLongOrNull()?.let { server.accessTokenSeconds = it }
            System.getProperty("shopserver.parcelStepSeconds")?.toLongOrNull()?.let { server.parcelStepSeconds = it }
            server.start(port)
            println("Shop server listening on ${server.baseUrl}")
        }
    }
}

/** Starts the server: main [port] [catalogue.json]. */
fun main(args: Array<String>) = ShopServer.main(args)
