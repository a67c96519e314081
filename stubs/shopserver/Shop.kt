// Stand-in for the shop's server: customers, carts, discounts, wishlists, garages, addresses, orders and parcels, kept in memory.
package shopserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** An answer other than 2xx: the body is {"code": code, "message": message} as ApiErrorResponse reads it. */
internal class ApiException(val status: Int, val code: Int, message: String) : RuntimeException(message)

internal class Shop(val catalogue: Catalogue, val tokens: Tokens) {

    class Customer(
        val id: String,
        var email: String,
        var password: String,
        val profile: MutableMap<String, Any?>
    ) {
        val addresses = LinkedHashMap<String, MutableMap<String, Any?>>()
        val garage = LinkedHashMap<String, MutableMap<String, Any?>>()
        var wishlist: Wishlist? = null
    }

    class Entry(val id: String, val productId: String, var amount: Int, var carId: Int?)

    class Cart(val id: String, val salesChannel: String?) {
        val entries = ArrayList<Entry>()
        val codes = ArrayList<String>()
        var orderNumber: String? = null
        /** the customer whose token made or last used the cart; null for a guest's */
        var customerId: String? = null
        /** when the cart was last asked for or changed, for a customer's latest cart */
        var touched = 0L
    }

    class WishlistEntry(val id: Int, val productId: String, var quantity: Int, var carId: Int?, val quantityUnitType: Int?)

    class Wishlist(val id: String, val customerId: String, val salesChannel: String?) {
        val entries = ArrayList<WishlistEntry>()
    }

    class Order(
        val id: String,
        val number: String,
        /** null for a guest's order */
        val customerId: String?,
        val salesChannel: String?,
        val createdAt: Long,
        val cart: JsonObject,
        val lines: List<JsonObject>,
        val billingAddress: JsonObject,
        val shippingAddress: JsonObject,
        val paymentMethod: String
    )

    private val sequence = AtomicInteger(1000)
    private val customers = LinkedHashMap<String, Customer>()
    private val carts = HashMap<String, Cart>()
    private val orders = ArrayList<Order>()
    private val voucherBalance = HashMap<String, Double>()

    /** Seconds between two parcel tracking steps (Scheduled, InboundScan, InTransit, OutForDelivery, Delivered). */
    @Volatile var parcelStepSeconds: Long = 3600

    init {
        catalogue.discountCodes.filter { it.num("balance") != null }.forEach { voucherBalance[it.str("code")!!] = it.num("balance")!! }
        catalogue.seedCustomers.forEach { seed ->
            val customer = createCustomer(seed.str("email")!!, seed.str("password")!!)
            (PROFILE_FIELDS + "company").forEach { field -> seed[field]?.let { customer.profile[field] = it } }
            seed.objects("addresses").forEach { addAddress(customer, it) }
            seed.objects("garage").forEach { car ->
                val id = nextId("car")
                customer.garage[id] = LinkedHashMap(car).apply { put("idVehicle", id) }
            }
        }
    }

    private fun nextId(prefix: String) = "$prefix-${sequence.incrementAndGet()}"

    // ---- accounts ----------------------------------------------------------------------------

    @Synchronized
    fun signUp(body: JsonObject?): JsonObject {
        val email = body?.str("email")?.trim().orEmpty()
        val password = body?.str("password").orEmpty()
        if (!EMAIL.matches(email)) throw ApiException(400, 7001, "Ungültige E-Mail-Adresse")
        if (password.length < 8) throw ApiException(400, 7001, "Das Passwort braucht mindestens 8 Zeichen")
        if (customerByEmail(email) != null) throw ApiException(409, 7001, "Zu dieser E-Mail-Adresse gibt es bereits ein Konto")
        return tokens.issue(createCustomer(email, password).id)
    }

    @Synchronized
    fun logIn(body: JsonObject?): JsonObject {
        val customer = customerByEmail(body?.str("email")?.trim().orEmpty())
        if (customer == null || customer.password != body?.str("password")) {
            throw ApiException(401, 7001, "E-Mail-Adresse oder Passwort falsch")
        }
        return tokens.issue(customer.id)
    }

    @Synchronized
    fun refresh(body: JsonObject?): JsonObject =
        tokens.refresh(body?.str("refresh"))?.takeIf { customers.containsKey(tokens.customerOf(it.str("token"))) }
            ?: throw ApiException(401, 1002, "Refresh-Token unbekannt oder abgelaufen")

    /** The customer the x-auth-token names; 401 when it is missing, unknown or expired. */
    @Synchronized
    fun authenticate(token: String?): Customer {
        if (token.isNullOrBlank()) throw ApiException(401, 1001, "x-auth-token fehlt")
        val id = tokens.customerOf(token) ?: throw ApiException(401, 1001, "Token ungültig oder abgelaufen")
        return customers[id] ?: throw ApiException(401, 1001, "Das Konto existiert nicht mehr")
    }

    private fun customerByEmail(email: String) = customers.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun createCustomer(email: String, password: String): Customer {
        val customer = Customer(nextId("cust"), email, password, LinkedHashMap())
        customers[customer.id] = customer
        return customer
    }

    @Synchronized
    fun customerDto(customer: Customer): JsonObject = linkedMapOf<String, Any?>("email" to customer.email).apply {
        PROFILE_FIELDS.forEach { put(it, customer.profile[it]) }
        put("customerDataHubId", customer.id)
        put("company", customer.profile["company"])
    }

    @Synchronized
    fun updateCustomer(customer: Customer, body: JsonObject?) {
        body ?: throw ApiException(400, 7001, "Kundendaten fehlen")
        (PROFILE_FIELDS + "company").forEach { if (body.containsKey(it)) customer.profile[it] = body[it] }
    }

    @Synchronized
    fun changePassword(customer: Customer, body: JsonObject?) {
        if (body?.str("oldPassword") != customer.password) throw ApiException(400, 7001, "Das aktuelle Passwort ist falsch")
        val newPassword = body.str("newPassword").orEmpty()
        if (newPassword.length < 8) throw ApiException(400, 7001, "Das Passwort braucht mindestens 8 Zeichen")
        customer.password = newPassword
    }

    @Synchronized
    fun changeEmail(customer: Customer, body: JsonObject?) {
        if (body?.str("password") != customer.password) throw ApiException(400, 7001, "Das Passwort ist falsch")
        val email = (body.str("newEmail") ?: body.str("email")).orEmpty().trim()
        if (!EMAIL.matches(email)) throw ApiException(400, 7001, "Ungültige E-Mail-Adresse")
        val owner = customerByEmail(email)
        if (owner != null && owner !== customer) throw ApiException(409, 7001, "Zu dieser E-Mail-Adresse gibt es bereits ein Konto")
        customer.email = email
    }

    @Synchronized
    fun deleteAccount(customer: Customer) {
        customers.remove(customer.id)
        tokens.forget(customer.id)
    }

    // ---- addresses ---------------------------------------------------------------------------

    @Synchronized
    fun addresses(customer: Customer): List<JsonObject> = customer.addresses.values.map { LinkedHashMap(it) }

    @Synchronized
    fun address(customer: Customer, id: String): JsonObject =
        customer.addresses[id]?.let { LinkedHashMap(it) } ?: throw ApiException(404, 7002, "Adresse $id nicht gefunden")

    @Synchronized
    fun addAddress(customer: Customer, body: JsonObject?): JsonObject {
        val id = nextId("addr")
        val address = LinkedHashMap<String, Any?>(body ?: emptyMap()).apply { put("id", id) }
        customer.addresses[id] = address
        return LinkedHashMap(address)
    }

    @Synchronized
    fun updateAddress(customer: Customer, body: JsonObject?): JsonObject {
        val id = body?.str("id") ?: throw ApiException(400, 7002, "Adress-ID fehlt")
        if (!customer.addresses.containsKey(id)) throw ApiException(404, 7002, "Adresse $id nicht gefunden")
        customer.addresses[id] = LinkedHashMap(body)
        return LinkedHashMap(body)
    }

    @Synchronized
    fun deleteAddress(customer: Customer, id: String) {
        customer.addresses.remove(id) ?: throw ApiException(404, 7002, "Adresse $id nicht gefunden")
    }

    // ---- garage ------------------------------------------------------------------------------

    @Synchronized
    fun garage(customer: Customer): List<JsonObject> = customer.garage.values.map { LinkedHashMap(it) }

    @Synchronized
    fun replaceGarage(customer: Customer, body: Any?): List<JsonObject> {
        @Suppress("UNCHECKED_CAST")
        val cars = (body as? List<Any?>)?.filterIsInstance<Map<*, *>>()?.map { it as JsonObject }
            ?: throw ApiException(400, 2002, "Erwartet wird eine Liste von Fahrzeugen")
        cars.forEach(::validateCar)
        val kept = LinkedHashMap<String, MutableMap<String, Any?>>()
        cars.forEach { car ->
            val id = car.str("idVehicle")?.takeIf { customer.garage.containsKey(it) } ?: nextId("car")
            kept[id] = LinkedHashMap(car).apply { put("idVehicle", id) }
        }
        // The app sends only the cars it adds or changes (a new car, or the guest's cars at login):
        // they are added to the garage, the other saved cars stay, and the saved cars come back.
        customer.garage.putAll(kept)
        return kept.values.map { LinkedHashMap(it) }
    }

    @Synchronized
    fun updateGarageCar(customer: Customer, id: String, body: JsonObject?): JsonObject {
        if (!customer.garage.containsKey(id)) throw ApiException(404, 2005, "Gespeichertes Fahrzeug $id nicht gefunden")
        validateCar(body ?: throw ApiException(400, 2002, "Fahrzeugdaten fehlen"))
        customer.garage[id] = LinkedHashMap(body).apply { put("idVehicle", id) }
        return LinkedHashMap(customer.garage[id]!!)
    }

    @Synchronized
    fun deleteGarageCar(customer: Customer, id: String) {
        customer.garage.remove(id) ?: throw ApiException(404, 2005, "Gespeichertes Fahrzeug $id nicht gefunden")
    }

    private fun validateCar(car: JsonObject) {
        if (catalogue.car(car.str("carTypeNumber")) == null) {
            throw ApiException(400, 2002, "Unbekannte Fahrzeugtypnummer ${car.str("carTypeNumber")}")
        }
        val vin = car.str("vehicleIdentificationNumber")
        if (!vin.isNullOrEmpty() && !VIN.matches(vin.uppercase())) throw ApiException(400, 2003, "Ungültige Fahrzeug-Identifizierungsnummer")
        val plate = car.str("licensePlateNumber")
        if (!plate.isNullOrEmpty() && !PLATE.matches(plate.uppercase())) throw ApiException(400, 2004, "Ungültiges Kennzeichen")
    }

    // ---- carts -------------------------------------------------------------------------------

    @Synchronized
    fun createCart(salesChannel: String?): Cart = Cart(UUID.randomUUID().toString(), salesChannel).also { carts[it.id] = it }

    /** POST /carts: with a customer's token that customer's latest open (not ordered) cart, else a new one. */
    @Synchronized
    fun openCart(token: String?, salesChannel: String?): Cart {
        val customerId = tokens.customerOf(token)
        val cart = carts.values.filter { customerId != null && it.customerId == customerId && it.orderNumber == null }.maxByOrNull { it.touched }
            ?: createCart(salesChannel)
        return cart.also { use(it, token) }
    }

    /** A cart made, asked for or changed with a customer's token belongs to that customer from then on. */
    @Synchronized
    fun use(cart: Cart, token: String?) {
        tokens.customerOf(token)?.takeIf { customers.containsKey(it) }?.let { cart.customerId = it }
        cart.touched = sequence.incrementAndGet().toLong()
    }

    @Synchronized
    fun cart(id: String): Cart {
        val cart = carts[id] ?: throw ApiException(404, 5001, "Warenkorb $id nicht gefunden")
        if (cart.orderNumber != null) throw ApiException(410, 5002, "Warenkorb $id wurde bereits bestellt (${cart.orderNumber})")
        return cart
    }

    @Synchronized
    fun addEntry(cart: Cart, body: JsonObject?) {
        val productId = body?.str("productId") ?: throw ApiException(400, 5010, "productId fehlt")
        val product = catalogue.product(productId) ?: throw ApiException(404, 5010, "Artikel $productId nicht gefunden")
        val amount = body.int("amount") ?: 1
        val carId = body.int("carId")
        if (!catalogue.isOrderable(product)) throw ApiException(409, 5008, "Artikel $productId ist nicht lieferbar")
        val existing = cart.entries.firstOrNull { it.productId == productId && it.carId == carId }
        val total = amount + (existing?.amount ?: 0)
        checkAmount(total)
        if (existing != null) existing.amount = total
        else cart.entries += Entry(nextId("entry"), productId, amount, carId)
    }

    @Synchronized
    fun updateEntry(cart: Cart, entryId: String, body: JsonObject?) {
        val entry = cart.entries.firstOrNull { it.id == entryId } ?: throw ApiException(404, 5005, "Warenkorbeintrag $entryId nicht gefunden")
        val amount = body?.int("amount") ?: throw ApiException(400, 5007, "amount fehlt")
        if (amount == 0) {
            cart.entries.remove(entry)
            return
        }
        checkAmount(amount)
        entry.amount = amount
        if (body.containsKey("carId")) entry.carId = body.int("carId")
    }

    @Synchronized
    fun removeEntry(cart: Cart, entryId: String) {
        if (!cart.entries.removeIf { it.id == entryId }) throw ApiException(404, 5005, "Warenkorbeintrag $entryId nicht gefunden")
    }

    private fun checkAmount(amount: Int) {
        if (amount < 1 || amount > MAX_AMOUNT) throw ApiException(400, 5007, "Die Menge muss zwischen 1 und $MAX_AMOUNT liegen")
    }

    @Synchronized
    fun addDiscount(cart: Cart, rawCode: String) {
        val typed = rawCode.trim().trim('"').uppercase()
        val definition = catalogue.discountCodes.firstOrNull { it.str("code").equals(typed, ignoreCase = true) }
            ?: throw ApiException(400, 5017, "Der Rabattcode $typed ist ungültig")
        // kept under the catalogue's spelling, by which the cart's lines and totals look it up
        val code = definition.str("code")!!
        definition.str("validTo")?.let { validTo ->
            if (validTo < today()) throw ApiException(400, 5019, "Der Rabattcode $code ist am $validTo abgelaufen")
        }
        if (cart.codes.contains(code)) throw ApiException(409, 5022, "Der Rabattcode $code ist bereits aktiv")
        val others = cart.codes.mapNotNull { c -> catalogue.discountCodes.firstOrNull { it.str("code") == c } }
        if (others.isNotEmpty() && (definition.bool("combinable") == false || others.any { it.bool("combinable") == false })) {
            throw ApiException(409, 5023, "Der Rabattcode $code lässt sich nicht mit ${cart.codes.joinToString()} kombinieren")
        }
        if (definition.str("type") == "VOUCHER" && (voucherBalance[code] ?: 0.0) <= 0.0) {
            throw ApiException(409, 5024, "Der Wert des Gutscheins $code ist aufgebraucht")
        }
        cart.codes += code
        val applied = discountLines(cart, totals(cart)).firstOrNull { it["code"] == code }
        // the code stays on the cart (its status says so) and takes effect once the cart meets its conditions
        if (applied?.get("status") == "conditions_not_fulfilled") {
            throw ApiException(409, 5021, "Die Bedingungen des Rabattcodes $code sind nicht erfüllt")
        }
    }

    @Synchronized
    fun removeDiscount(cart: Cart, code: String) {
        if (!cart.codes.removeIf { it.equals(code.trim(), ignoreCase = true) }) {
            throw ApiException(404, 5017, "Der Rabattcode $code ist in diesem Warenkorb nicht aktiv")
        }
    }

    /** Everything a cart's answer is computed from. */
    private class Totals(
        val goods: Double,
        val goodsAfterDiscounts: Double,
        val shipping: Double,
        val expenses: Map<String, Double>,
        val discountValues: Map<String, Double>,
        val status: Map<String, String>,
        val grandTotal: Double
    )

    private fun totals(cart: Cart): Totals {
        val lines = cart.entries.mapNotNull { e -> catalogue.product(e.productId)?.let { it to e } }
        val goods = money(lines.sumOf { (p, e) -> catalogue.unitPrice(p) * e.amount })
        val values = LinkedHashMap<String, Double>()
        val status = LinkedHashMap<String, String>()
        var remainingGoods = goods
        var freeShipping = false
        val codes = cart.codes.mapNotNull { c -> catalogue.discountCodes.firstOrNull { it.str("code") == c } }
        // Goods discounts first, then free shipping, vouchers last (they pay what is left).
        codes.filter { it.str("type") == "DISCOUNT" }.forEach { code ->
            val name = code.str("code")!!
            val eligible = money(lines.filter { (p, _) -> catalogue.appliesTo(code, p) }.sumOf { (p, e) -> catalogue.unitPrice(p) * e.amount })
            if (eligible <= 0.0 || goods < (code.num("minimumOrderValue") ?: 0.0)) {
                values[name] = 0.0; status[name] = "conditions_not_fulfilled"
            } else {
                val value = money(minOf(remainingGoods, code.num("percentage")?.let { eligible * it / 100 } ?: code.num("amount") ?: 0.0))
                remainingGoods = money(remainingGoods - value)
                values[name] = value; status[name] = "discount"
            }
        }
        codes.filter { it.str("type") == "SHIPPING" }.forEach { code ->
            val name = code.str("code")!!
            if (goods <= 0.0 || goods < (code.num("minimumOrderValue") ?: 0.0)) {
                values[name] = 0.0; status[name] = "conditions_not_fulfilled"
            } else {
                freeShipping = true; status[name] = "discount"
            }
        }
        val standardShipping = if (goods <= 0.0 || remainingGoods >= catalogue.freeShippingFrom) 0.0 else catalogue.shippingCost
        codes.filter { it.str("type") == "SHIPPING" && status[it.str("code")] == "discount" }
            .forEach { values[it.str("code")!!] = standardShipping }
        val shipping = if (freeShipping) 0.0 else standardShipping
        val expenses = LinkedHashMap<String, Double>()
        fun expense(type: String, field: String) {
            val sum = money(lines.sumOf { (p, e) -> (p.num(field) ?: 0.0) * e.amount })
            if (sum > 0) expenses[type] = sum
        }
        expense("DEPOSIT", "deposit")
        expense("EXCHANGE_PART_DEPOSIT", "exchangePartValue")
        expense("BULKY_GOODS", "bulkyGoods")
        expense("DANGEROUS_GOODS", "riskyGoods")
        var payable = money(remainingGoods + shipping + expenses.values.sum())
        codes.filter { it.str("type") == "VOUCHER" }.forEach { code ->
            val name = code.str("code")!!
            val balance = voucherBalance[name] ?: 0.0
            if (balance <= 0.0) {
                values[name] = 0.0; status[name] = "voucher_balance_depleted"
            } else {
                val value = money(minOf(balance, payable))
                payable = money(payable - value)
                values[name] = value; status[name] = "voucher"
            }
        }
        return Totals(goods, remainingGoods, shipping, expenses, values, status, payable)
    }

    private fun discountLines(cart: Cart, totals: Totals): List<JsonObject> = cart.codes.mapNotNull { c ->
        val code = catalogue.discountCodes.firstOrNull { it.str("code") == c } ?: return@mapNotNull null
        val value = totals.discountValues[c] ?: 0.0
        val isVoucher = code.str("type") == "VOUCHER"
        linkedMapOf(
            "displayName" to code.str("displayName"),
            // a percentage code with a discount name takes its share off the articles' prices (PERCENT_ASP): the app
            // then asks for the catalogue's products with that name
            "discountType" to if (code.num("percentage") != null && code.str("discountName") != null) "PERCENT_ASP" else code.str("type"),
            "code" to c,
            "status" to totals.status[c],
            "discountValue" to value,
            "remainderValue" to if (isVoucher) money((voucherBalance[c] ?: 0.0) - value) else null,
            "popup" to null,
            "discountName" to code.str("discountName")
        )
    }.let { lines ->
        // a cart whose goods reach the threshold ships free (unless a shipping code's line says so already): the app reads
        // that from a SHIPPING discount with a value
        lines + listOfNotNull(
            linkedMapOf(
                "displayName" to "Versandfrei ab ${catalogue.freeShippingFrom.toInt()} €", "discountType" to "SHIPPING", "code" to null,
                "status" to "discount", "discountValue" to 0.0, "remainderValue" to null, "popup" to null, "discountName" to null
            ).takeIf {
                totals.goods > 0 && totals.goodsAfterDiscounts >= catalogue.freeShippingFrom && lines.none { it["discountType"] == "SHIPPING" }
            }
        )
    }

    @Synchronized
    fun cartDto(cart: Cart, baseUrl: String): JsonObject {
        val totals = totals(cart)
        val tax = money(totals.grandTotal - totals.grandTotal / (1 + catalogue.vatRate / 100))
        val groups = cart.entries.groupBy { it.carId }.map { (carId, entries) ->
            val car = catalogue.car(carId?.toString())
            linkedMapOf(
                "title" to (car?.let { catalogue.carTitleComplete(it) } ?: "Universalartikel"),
                "groupType" to if (carId != null) "CARSPECIFIC" else "UNIVERSAL",
                "carId" to carId?.toString(),
                "entries" to entries.map { e -> entryDto(e) }
            )
        }
        return linkedMapOf(
            "id" to cart.id,
            "subTotalGross" to totals.goods,
            "subTotalNet" to catalogue.net(totals.goods),
            "shippingCosts" to totals.shipping,
            "grandTotalNet" to money(totals.grandTotal - tax),
            "grandTotalGross" to totals.grandTotal,
            "taxRate" to catalogue.vatRate,
            "taxValue" to tax,
            "standardFreeShipping" to catalogue.freeShippingFrom,
            "amountLackingForFreeShipping" to
                if (totals.goods > 0 && totals.shipping > 0) money(catalogue.freeShippingFrom - totals.goodsAfterDiscounts) else 0.0,
            "currency" to catalogue.currency,
            "entryGroups" to groups,
            "discounts" to discountLines(cart, totals),
            "checkoutUrl" to "$baseUrl/checkout",
            "expenses" to totals.expenses.map { (type, value) -> linkedMapOf("type" to type, "grossValue" to value) }
        )
    }

    private fun entryDto(e: Entry): JsonObject {
        val product = catalogue.product(e.productId)
        val list = product?.num("price")
        val unit = product?.let { catalogue.unitPrice(it) }
        val discounted = unit != null && list != null && unit < list
        return linkedMapOf(
            "id" to e.id,
            "productId" to e.productId,
            "amount" to e.amount,
            "price" to list,
            "discountPrice" to if (discounted) unit else null,
            "discountPercentage" to if (discounted) product?.let { catalogue.discountPercentage(it).toInt() } else null
        )
    }

    // ---- checkout and orders -----------------------------------------------------------------

    /** Turns the cart into an order of the customer (null: a guest) to [address]: the cart is closed and vouchers are charged. */
    @Synchronized
    fun checkout(customer: Customer?, cart: Cart, paymentMethod: String, address: JsonObject, baseUrl: String): Order {
        if (cart.entries.isEmpty()) throw ApiException(409, 5003, "Der Warenkorb ist leer")
        cart.entries.forEach { e ->
            val product = catalogue.product(e.productId)
            if (product == null || !catalogue.isOrderable(product)) throw ApiException(409, 5009, "Artikel ${e.productId} ist nicht mehr lieferbar")
        }
        val dto = cartDto(cart, baseUrl)
        val totals = totals(cart)
        totals.status.filterValues { it == "voucher" }.keys.forEach { code ->
            voucherBalance[code] = money((voucherBalance[code] ?: 0.0) - (totals.discountValues[code] ?: 0.0))
        }
        val lines = cart.entries.map { e ->
            val product = catalogue.product(e.productId)!!
            linkedMapOf(
                "productId" to e.productId,
                "amount" to e.amount,
                "carId" to e.carId?.toString(),
                "listPrice" to (product.num("price") ?: 0.0),
                "unitPrice" to catalogue.unitPrice(product)
            )
        }
        val number = "QX" + (4_200_000 + orders.size + 1)
        val order = Order(
            UUID.randomUUID().toString(), number, customer?.id, cart.salesChannel, System.currentTimeMillis(),
            dto, lines, address, address, paymentMethod
        )
        orders += order
        cart.orderNumber = number
        return order
    }

    @Synchronized
    fun orders(customer: Customer): List<Order> = orders.filter { it.customerId == customer.id }.sortedByDescending { it.createdAt }

    @Synchronized
    fun order(customer: Customer, id: String): Order =
        orders.firstOrNull { it.customerId == customer.id && (it.id == id || it.number == id) }
            ?: throw ApiException(404, 6001, "Bestellung $id nicht gefunden")

    fun orderDto(order: Order): JsonObject = linkedMapOf(
        "id" to order.id,
        "order_number" to order.number,
        "customer_id" to order.customerId,
        "origin_sales_channel" to order.salesChannel,
        "order_datetime" to isoTime(order.createdAt),
        "grandtotal_gross" to order.cart.num("grandTotalGross"),
        "grandtotal_net" to order.cart.num("grandTotalNet"),
        "sales_value_total_net" to order.cart.num("subTotalNet"),
        "sales_value_total_gross" to order.cart.num("subTotalGross"),
        "order_currency" to order.cart.str("currency"),
        "quantity" to order.lines.sumOf { it.int("amount") ?: 0 }.toString(),
        "item_informations" to order.lines.map { line ->
            val product = catalogue.product(line.str("productId"))
            val name = linkedMapOf("name" to product?.str("name"))
            val id = line.str("productId")
            linkedMapOf(
                "product_url" to "/p/${Catalogue.slug(product?.str("name") ?: "")}-$id",
                "image_url" to "${imageBase()}product-$id-1.jpg",
                "thumbnail_url" to "${imageBase()}product-$id-1-thumb.jpg",
                "brand" to product?.str("brand"),
                "pricehammer" to false,
                "offer_texts" to name,
                "order_texts" to name,
                "invoice_texts" to name
            )
        },
        "modified" to isoTime(order.createdAt),
        "created" to isoTime(order.createdAt)
    )

    fun orderDetailsDto(order: Order, customer: Customer): JsonObject {
        val vat = catalogue.vatRate
        val cart = order.cart
        val discounts = cart.objects("discounts").filter { (it.num("discountValue") ?: 0.0) > 0 }
        val discountTotal = money(discounts.filter { it.str("discountType") != "VOUCHER" }.sumOf { it.num("discountValue") ?: 0.0 })
        val surcharge = { type: String -> cart.objects("expenses").firstOrNull { it.str("type") == type }?.num("grossValue") }
        val rows = order.lines.mapIndexed { index, line ->
            val product = catalogue.product(line.str("productId"))
            val quantity = line.int("amount") ?: 1
            val list = line.num("listPrice") ?: 0.0
            val unit = line.num("unitPrice") ?: 0.0
            val car = catalogue.car(line.str("carId"))
            val deposit = product?.num("deposit")
            linkedMapOf(
                "row_key" to index + 1,
                "is_cancelled" to false,
                "is_price_hammer" to false,
                "sku" to product?.str("sku"),
                "name" to product?.str("name"),
                "ean" to null,
                "manufacturer_product_number" to product?.str("displaySku"),
                "data_supplier_number" to null,
                "genart" to product?.int("genartNumber")?.toString(),
                "set_reference_id" to null,
                "set_reference_name" to null,
                "customer_note" to null,
                "quantity" to quantity,
                "tax_rate" to vat.toInt(),
                "part_identification_properties" to car?.let {
                    linkedMapOf(
                        "car_type_number" to it.str("id"), "car_selection_type" to "KBA", "cdh_vehicle_id" to null,
                        "hsn" to it.str("hsn"), "tsn" to it.str("tsn")
                    )
                },
                "estimated_delivery_date" to isoDate(order.createdAt + 2 * 86_400_000L),
                "shipping_type" to "STANDARD",
                "click_collect_branch_id" to null,
                "shipping_address_key" to 1,
                "shipping_provider" to catalogue.courier.str("prettyname"),
                "tracking_numbers" to listOf(trackingNumber(order)),
                "vendor" to null,
                "unit_values" to linkedMapOf(
                    "rrp_gross" to product?.num("rrp"), "rrp_net" to product?.num("rrp")?.let(catalogue::net),
                    "goods_value_gross" to list, "goods_value_net" to catalogue.net(list),
                    "deposit_gross" to deposit?.toString(), "deposit_net" to deposit?.let { catalogue.net(it).toString() },
                    "discount_gross" to money(list - unit), "discount_net" to catalogue.net(list - unit),
                    "discounted_gross" to unit, "discounted_net" to catalogue.net(unit)
                ),
                "sum_values" to linkedMapOf(
                    "goods_value_net" to catalogue.net(list * quantity), "goods_value_gross" to money(list * quantity),
                    "deposit_gross" to deposit?.let { money(it * quantity).toString() },
                    "deposit_net" to deposit?.let { catalogue.net(it * quantity).toString() },
                    "discount_gross" to money((list - unit) * quantity), "discount_net" to catalogue.net((list - unit) * quantity),
                    "total_discounted_net" to catalogue.net(unit * quantity), "total_discounted_gross" to money(unit * quantity)
                ),
                "image_url" to "${imageBase()}product-${line.str("productId")}-1.jpg",
                "brand" to product?.str("brand")
            )
        }
        val gross = cart.num("grandTotalGross") ?: 0.0
        val shipping = cart.num("shippingCosts") ?: 0.0
        val header = linkedMapOf(
            "platform" to "app_android",
            "sales_channel" to order.salesChannel,
            "locale" to "de_DE",
            "order_date_time" to isoTime(order.createdAt),
            "order_timezone" to "Europe/Berlin",
            "order_currency" to cart.str("currency"),
            "order_id" to order.id,
            "order_number" to order.number,
            "order_number_core" to order.number.removePrefix("QX"),
            "order_number_external" to null,
            "order_group_id" to order.id,
            "offer_id" to null,
            "offer_reference_number" to null,
            "order_fulfillment" to "SHIPPING",
            "document_ref_number" to null,
            "customer_fulfillment_partial_preference" to false,
            "customer" to linkedMapOf(
                "contact_id" to customer.id, "customer_id" to customer.id, "customer_type" to "B2C",
                "customer_number" to customer.id.removePrefix("cust-"), "customer_number_core" to customer.id.removePrefix("cust-"),
                "customer_email" to customer.email, "vat_tax_id" to null, "customer_segment" to listOf("B2C"), "tax_number_valid" to null
            ),
            "billing_address" to orderAddress(order.billingAddress, 1, "BILLING"),
            "shipping_addresses" to listOf(orderAddress(order.shippingAddress, 1, "SHIPPING")),
            "totals" to linkedMapOf(
                "goods_total_gross" to cart.num("subTotalGross"), "goods_total_net" to cart.num("subTotalNet"),
                "shipping_cost_gross" to shipping, "shipping_cost_net" to catalogue.net(shipping),
                "surcharges" to linkedMapOf(
                    "deposit_gross" to surcharge("DEPOSIT")?.toString(), "deposit_net" to surcharge("DEPOSIT")?.let { catalogue.net(it).toString() },
                    "bulky_goods_gross" to surcharge("BULKY_GOODS")?.toString(), "bulky_goods_net" to surcharge("BULKY_GOODS")?.let { catalogue.net(it).toString() },
                    "risky_goods_gross" to surcharge("DANGEROUS_GOODS")?.toString(), "risky_goods_net" to surcharge("DANGEROUS_GOODS")?.let { catalogue.net(it).toString() },
                    "payment_gross" to "0.0", "payment_net" to 0.0
                ),
                "total_discount_gross" to discountTotal, "total_discount_net" to catalogue.net(discountTotal),
                "grand_total_gross" to gross, "grand_total_net" to cart.num("grandTotalNet"),
                "grand_total_taxes" to listOf(linkedMapOf("type" to "VAT", "value" to cart.num("taxValue"), "rate" to vat.toInt())),
                "payment_total" to gross
            ),
            "payments" to listOf(
                linkedMapOf(
                    "type" to order.paymentMethod, "payment_transaction_id" to "tx-${order.number}", "value" to gross,
                    "payment_provider_data" to null
                )
            ),
            "discounts" to discounts.map {
                linkedMapOf(
                    "discount_id" to it.str("code"), "discount_value_gross" to it.num("discountValue"),
                    "promotion_identifier" to (it.str("discountName") ?: it.str("code")), "promotion_type" to (catalogue.discountCodes.firstOrNull { d -> d.str("code") == it.str("code") }?.str("type") ?: it.str("discountType")),
                    "promotion_item_number" to null
                )
            },
            "invoice_url" to null
        )
        return linkedMapOf("order_header" to header, "order_rows" to rows, "version" to "1")
    }

    private fun orderAddress(address: JsonObject, key: Int, type: String): JsonObject = linkedMapOf(
        "city" to address.str("city"), "company" to address.str("company"), "industry" to null,
        "street1" to address.str("street1"), "street2" to address.str("street2"),
        "street3" to address.str("street3"), "street4" to address.str("street4"),
        "zip_code" to address.str("zipCode"), "first_name" to address.str("firstName"), "last_name" to address.str("lastName"),
        "salutation" to address.str("salutation"), "address_key" to key, "address_type" to type,
        "country_code" to address.str("countryCode"), "phone_number" to address.str("phoneNumber1"),
        "address_format" to "DE", "country_region_code" to address.str("countryRegionCode")
    )

    // ---- wishlists ---------------------------------------------------------------------------

    @Synchronized
    fun wishlist(customer: Customer): Wishlist = customer.wishlist ?: throw ApiException(404, 5035, "Der Kunde hat keinen Merkzettel")

    @Synchronized
    fun createWishlist(customer: Customer, salesChannel: String?): Wishlist =
        customer.wishlist ?: Wishlist(UUID.randomUUID().toString(), customer.id, salesChannel).also { customer.wishlist = it }

    @Synchronized
    fun wishlist(customer: Customer, id: String): Wishlist =
        customer.wishlist?.takeIf { it.id == id } ?: throw ApiException(404, 5035, "Merkzettel $id nicht gefunden")

    @Synchronized
    fun addWishlistEntry(wishlist: Wishlist, body: JsonObject?) {
        val productId = body?.str("productId") ?: throw ApiException(400, 3007, "productId fehlt")
        catalogue.product(productId) ?: throw ApiException(404, 3007, "Artikel $productId nicht gefunden")
        val quantity = maxOf(1, body.int("quantity") ?: 1)
        val carId = body.int("carId")
        val existing = wishlist.entries.firstOrNull { it.productId == productId && it.carId == carId }
        if (existing != null) existing.quantity += quantity
        else wishlist.entries += WishlistEntry(sequence.incrementAndGet(), productId, quantity, carId, body.int("quantityUnitType"))
    }

    @Synchronized
    fun updateWishlistEntry(wishlist: Wishlist, entryId: Int, body: JsonObject?) {
        val entry = wishlist.entries.firstOrNull { it.id == entryId } ?: throw ApiException(404, 5036, "Merkzetteleintrag $entryId nicht gefunden")
        val quantity = body?.int("quantity") ?: entry.quantity
        if (quantity <= 0) wishlist.entries.remove(entry) else entry.quantity = quantity
        if (body?.containsKey("carId") == true) entry.carId = body.int("carId")
    }

    @Synchronized
    fun removeWishlistEntry(wishlist: Wishlist, entryId: Int) {
        if (!wishlist.entries.removeIf { it.id == entryId }) throw ApiException(404, 5036, "Merkzetteleintrag $entryId nicht gefunden")
    }

    @Synchronized
    fun wishlistDto(wishlist: Wishlist): JsonObject = linkedMapOf(
        "id" to wishlist.id,
        "customerId" to wishlist.customerId,
        "shopUserId" to wishlist.customerId,
        "shareCode" to wishlist.id.take(8),
        "name" to "Merkzettel",
        "position" to 0,
        "salesChannelId" to wishlist.salesChannel,
        "entryGroups" to wishlist.entries.groupBy { it.carId }.map { (carId, entries) ->
            linkedMapOf(
                "title" to (catalogue.car(carId?.toString())?.let { catalogue.carTitleComplete(it) } ?: "Universalartikel"),
                "groupType" to if (carId != null) "CARSPECIFIC" else "UNIVERSAL",
                "carId" to carId,
                "entries" to entries.map { e ->
                    linkedMapOf(
                        "id" to e.id,
                        "wishlistId" to wishlist.id,
                        "sku" to catalogue.product(e.productId)?.str("sku"),
                        "productId" to e.productId,
                        "position" to (wishlist.entries.indexOf(e) + 1).toString(),
                        "quantity" to e.quantity,
                        "quantityUnitType" to e.quantityUnitType?.toString()
                    )
                }
            )
        }
    )

    // ---- parcels -----------------------------------------------------------------------------

    private fun trackingNumber(order: Order) = "00340434" + order.number.filter(Char::isDigit).padStart(12, '0')

    /** ParcelApi: the parcel of an order, its tracking state moving on every parcelStepSeconds. */
    @Synchronized
    fun parcels(orderId: String): JsonObject {
        val order = orders.firstOrNull { it.number == orderId || it.id == orderId }
            ?: return linkedMapOf("orders" to emptyList<Any>())
        val steps = listOf(
            Triple("Scheduled", "Die Sendung wurde elektronisch angekündigt.", "order-processed"),
            Triple("InboundScan", "Die Sendung wurde im Start-Paketzentrum bearbeitet.", "prediction"),
            Triple("InTransit", "Die Sendung ist unterwegs zum Ziel-Paketzentrum.", "prediction"),
            Triple("OutForDelivery", "Die Sendung wurde in das Zustellfahrzeug geladen.", "live-tracking"),
            Triple("Delivered", "Die Sendung wurde erfolgreich zugestellt.", "vote-courier")
        )
        val elapsed = (System.currentTimeMillis() - order.createdAt) / 1000
        val step = steps[minOf(steps.size - 1, (elapsed / maxOf(1L, parcelStepSeconds)).toInt())]
        val delivery = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"), Locale.GERMANY)
            .apply { timeInMillis = order.createdAt + 2 * 86_400_000L }
        val tracking = trackingNumber(order)
        val parcel = linkedMapOf(
            "id" to "parcel-${order.number}",
            "tracking_number" to tracking,
            "actionBox" to linkedMapOf(
                "type" to step.third,
                "label" to if (step.first == "Delivered") "Zugestellt" else "Voraussichtliche Zustellung",
                "servicePluginLabel" to null,
                "info" to linkedMapOf(
                    "dateOfMonth" to delivery.get(Calendar.DAY_OF_MONTH).toString(),
                    "dayOfWeek" to SimpleDateFormat("EEEE", Locale.GERMANY).format(delivery.time),
                    "month" to SimpleDateFormat("MMMM", Locale.GERMANY).format(delivery.time),
                    "caption" to "zwischen 10:00 und 14:00 Uhr"
                )
            ),
            "courier" to linkedMapOf(
                "name" to catalogue.courier.str("name"),
                "prettyname" to catalogue.courier.str("prettyname"),
                "trackingurl" to catalogue.courier.str("trackingurl")?.replace("%s", tracking)
            ),
            "last_delivery_status" to linkedMapOf("code" to step.first, "status" to step.first, "status_details" to step.second),
            "deliveryLocation" to order.shippingAddress.str("city")
        )
        return linkedMapOf("orders" to listOf(linkedMapOf("orderNo" to order.number, "parcels" to listOf(parcel))))
    }

    private fun imageBase() = catalogue.productImageBase()

    companion object {
        const val MAX_AMOUNT = 99
        val PROFILE_FIELDS = listOf("firstName", "lastName", "salutation", "dateOfBirth", "phoneNumber")
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val VIN = Regex("^[A-HJ-NPR-Z0-9]{17}$")
        private val PLATE = Regex("^[A-ZÄÖÜ]{1,3}[- ][A-Z]{1,2} ?[0-9]{1,4}[EH]?$")

        fun isoTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

        fun isoDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

        fun today(): String = isoDate(System.currentTimeMillis())
    }
}
