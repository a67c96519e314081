// Stand-in for the shop's server: the catalogue read from catalogue.json, rendered as the app's DTOs, with search, filters and prices.
package shopserver

import java.io.File
import java.text.Normalizer

internal class Catalogue(private val root: JsonObject) {

    val currency: String = root.str("currency") ?: "EUR"
    val vatRate: Double = root.num("vatRate") ?: 19.0
    val shippingCost: Double = root.obj("shipping")?.num("costGross") ?: 4.95
    val freeShippingFrom: Double = root.obj("shipping")?.num("freeShippingFrom") ?: 49.0

    val categories: List<JsonObject> = root.objects("categories")
    val products: List<JsonObject> = root.objects("products")
    val manufacturers: List<JsonObject> = root.objects("manufacturers")
    val models: List<JsonObject> = root.objects("models")
    val cars: List<JsonObject> = root.objects("cars")
    val warehouses: List<JsonObject> = root.objects("warehouses")
    val promotions: List<JsonObject> = root.objects("promotions")
    val discountCodes: List<JsonObject> = root.objects("discountCodes")
    val disclaimers: List<JsonObject> = root.objects("disclaimers")
    val salesChannels: List<JsonObject> = root.objects("salesChannels")
    val suggestions: List<JsonObject> = root.objects("suggestions")
    val searchTargetLinks: List<JsonObject> = root.objects("searchTargetLinks")
    val settings: JsonObject = root.obj("settings") ?: emptyMap()
    val seedCustomers: List<JsonObject> = root.objects("customers")
    val courier: JsonObject = root.obj("parcelCourier") ?: emptyMap()

    private val categoryByUrl = categories.associateBy { it.str("url")!! }
    private val productById = products.associateBy { it.str("id")!! }
    private val carById = cars.associateBy { it.str("id")!! }

    fun product(id: String?): JsonObject? = productById[id]
    fun car(id: String?): JsonObject? = carById[id]
    fun category(url: String?): JsonObject? = categoryByUrl[url]

    // ---- categories -------------------------------------------------------------------------

    fun children(parentUrl: String?): List<JsonObject> = categories.filter { it.str("parent") == parentUrl }

    /** The category and every category below it. */
    fun subtree(url: String): Set<String> {
        val result = linkedSetOf(url)
        children(url).forEach { result += subtree(it.str("url")!!) }
        return result
    }

    fun categoryDto(category: JsonObject, carId: String? = null): JsonObject {
        val url = category.str("url")!!
        val inCategory = baseSet(null, url, carId)
        return linkedMapOf(
            "url" to url,
            "title" to category.str("title"),
            "imageUrl" to (category.str("imageUrl") ?: "${productImageBase()}category${url.replace('/', '-')}.png"),
            "hasUniversalProducts" to inCategory.any { it.bool("isUniversal") == true },
            "productsCount" to inCategory.size,
            "isLeaf" to children(url).isEmpty(),
            "filterSetIdentifier" to category.str("filterSetIdentifier"),
            "genart" to category.strings("genart")
        )
    }

    // ---- cars -------------------------------------------------------------------------------

    private fun manufacturerName(id: String?) = manufacturers.firstOrNull { it.str("id") == id }?.str("name")
    private fun model(id: String?) = models.firstOrNull { it.str("id") == id }

    fun carTitleFormatted(car: JsonObject) = "${car.str("title")} (${car.int("powerKw")} kW / ${car.int("powerPs")} PS)"

    fun carTitleComplete(car: JsonObject): String {
        val model = model(car.str("modelId"))
        return "${manufacturerName(car.str("manufacturerId"))} ${model?.str("titleFormatted") ?: ""} ${carTitleFormatted(car)}"
            .replace(Regex(" +"), " ").trim()
    }

    fun carDto(car: JsonObject): JsonObject = linkedMapOf(
        "id" to car.str("id"),
        "alias" to slug(carTitleComplete(car)),
        "title" to car.str("title"),
        "titleFormatted" to carTitleFormatted(car),
        "titleComplete" to carTitleComplete(car),
        "fuelType" to car.str("fuelType"),
        "manufacturerId" to car.str("manufacturerId"),
        "modelId" to car.str("modelId")
    )

    fun carDetailsDto(car: JsonObject): JsonObject = linkedMapOf(
        "carId" to car.str("id"),
        "name" to "${model(car.str("modelId"))?.str("titleFormatted") ?: ""} ${carTitleFormatted(car)}".trim(),
        "fuel" to car.str("fuelType"),
        "manufacturer" to manufacturerName(car.str("manufacturerId")),
        "build" to car.str("build")
    )

    /** Finds a car by its id, by HSN+TSN ("0603BMJ", "0603/BMJ", "0603 BMJ") or by the text of its title. */
    fun findCarByNumber(number: String): JsonObject? {
        car(number.trim())?.let { return it }
        val key = normalize(number)
        return cars.firstOrNull { normalize(it.str("hsn") + it.str("tsn")) == key }
    }

    // ---- products and prices ----------------------------------------------------------------

    fun stockOf(product: JsonObject): Int =
        product.obj("stock")?.values?.sumOf { (it as? Number)?.toInt() ?: 0 } ?: 0

    fun availability(product: JsonObject): String =
        if (stockOf(product) > 0) "INSTANT" else product.str("restock") ?: "NOTAVAILABLE"

    fun isOrderable(product: JsonObject): Boolean = availability(product).uppercase() != "NOTAVAILABLE"

    /** Percentage taken off the list price: the product's own sale, or a discount code named by discountName. */
    fun discountPercentage(product: JsonObject, discountName: String? = null): Double {
        val own = product.num("discountPercentage") ?: 0.0
        val named = discountName?.let { name ->
            discountCodes.firstOrNull { it.str("discountName") == name && it.num("percentage") != null }
                ?.takeIf { appliesTo(it, product) }?.num("percentage")
        } ?: 0.0
        return maxOf(own, named)
    }

    /** Gross unit price the customer pays (list price less the product's sale). */
    fun unitPrice(product: JsonObject, discountName: String? = null): Double {
        val price = product.num("price") ?: 0.0
        return money(price * (1 - discountPercentage(product, discountName) / 100))
    }

    fun net(gross: Double): Double = money(gross / (1 + vatRate / 100))

    fun lowestPrice(product: JsonObject): Double =
        minOf(product.num("lowestPrice30Days") ?: Double.MAX_VALUE, unitPrice(product))

    /** Whether a discount code covers the product (codes without categories cover everything). */
    fun appliesTo(code: JsonObject, product: JsonObject): Boolean {
        val codeCategories = code.strings("categories")
        if (codeCategories.isEmpty()) return true
        val covered = codeCategories.flatMap { subtree(it) }.toSet()
        return product.strings("categories").any { it in covered }
    }

    fun productDto(product: JsonObject, discountName: String? = null): JsonObject {
        val id = product.str("id")!!
        val listPrice = product.num("price") ?: 0.0
        val percentage = discountPercentage(product, discountName)
        val discounted = unitPrice(product, discountName)
        val deposit = product.num("deposit")
        val packageContent = product.str("packageContent")?.toDoubleOrNull()
        val perUnit = packageContent?.takeIf { it > 0 }?.let { money(discounted / it) }
        val prices = linkedMapOf(
            "price" to listPrice,
            "priceNet" to net(listPrice),
            "pricePerUnit" to perUnit,
            "deposit" to deposit,
            "rrp" to product.num("rrp"),
            "bulkyGoodsExpenses" to product.num("bulkyGoods"),
            "riskyGoodsExpenses" to product.num("riskyGoods"),
            "exchangePartValue" to product.num("exchangePartValue"),
            "discountedSalesValueGross" to if (percentage > 0) discounted else null,
            "discountPercentage" to if (percentage > 0) percentage else null
        )
        val priceTexts = LinkedHashMap<String, Any?>()
        prices.forEach { (key, value) ->
            priceTexts[key] = when {
                value == null -> null
                key == "discountPercentage" -> "-${(value as Double).toInt()} %"
                key == "pricePerUnit" -> "${moneyText(value as Double)} / ${product.str("packageContentUnit") ?: "Stk."}"
                else -> moneyText(value as Double)
            }
        }
        return linkedMapOf(
            "id" to id,
            "categories" to product.strings("categories").mapNotNull { category(it) }.map { categoryDto(it) },
            "url" to "/p/${slug(product.str("name") ?: id)}-$id",
            "sku" to product.str("sku"),
            "displaySku" to product.str("displaySku"),
            "packageContent" to product.str("packageContent"),
            "packageContentUnit" to product.str("packageContentUnit"),
            "quantityAmountDefault" to (product.int("quantityAmountDefault") ?: 1),
            "infoTexts" to infoTexts(product),
            "setProductsItems" to product["setProductsItems"],
            "partsListItems" to null,
            "name" to product.str("name"),
            "description" to product.str("description"),
            "additionalInfoText" to product.str("additionalInfoText"),
            "brand" to linkedMapOf(
                "name" to product.str("brand"),
                "imageUrl" to "${productImageBase()}brand-${slug(product.str("brand") ?: "")}.png"
            ),
            "genartNumber" to product.int("genartNumber"),
            "genartName" to product.str("genartName"),
            "isUniversal" to (product.bool("isUniversal") ?: false),
            "isExchangePart" to (product.num("exchangePartValue") != null),
            "isHazardousGood" to (product.bool("isHazardousGood") ?: false),
            "hazardousGoodInformation" to null,
            // the sale is told once, by the discounted price and its percentage (prices); the page shows "discount" beside it
            "discount" to null,
            "vat" to vatRate,
            "currency" to currency,
            "availability" to availability(product),
            "imageUrls" to listOf("${productImageBase()}product-$id-1.jpg", "${productImageBase()}product-$id-2.jpg"),
            "prices" to prices,
            "priceTexts" to priceTexts,
            "documents" to product.objects("documents"),
            "attributes" to product.objects("attributes"),
            "compatibleCarIds" to product.strings("compatibleCarIds"),
            // central logistics stock (entry "0", the app reads availability from it) = all branches together
            "warehouseStock" to listOf(linkedMapOf("name" to "0", "stock" to stockOf(product))) + warehouses.map { w ->
                linkedMapOf("name" to w.int("id").toString(), "stock" to (product.obj("stock")?.int(w.str("name")!!) ?: 0)) // a branch's entry is named by its id
            },
            "oeNumbers" to product.objects("oeNumbers"),
            "articleType" to disclaimerType(product)
        )
    }

    private fun infoTexts(product: JsonObject): List<JsonObject> {
        val texts = ArrayList<JsonObject>(product.objects("infoTexts")) // general/technical information texts as given
        product.num("deposit")?.let {
            texts += linkedMapOf("showInstant" to true, "type" to "DEPOSIT", "value" to "zzgl. ${moneyText(it)} Pfand")
        }
        if (product.bool("isHazardousGood") == true) {
            texts += linkedMapOf("showInstant" to false, "type" to "HAZARDOUS", "value" to "Gefahrgut: Versand nur innerhalb Deutschlands")
        }
        return texts
    }

    /** The disclaimer article type that fits the product (battery, oil), or null. */
    private fun disclaimerType(product: JsonObject): String? = when {
        product.strings("categories").any { it.startsWith("/autobatterie") } -> "battery"
        product.strings("categories").any { it.startsWith("/motoroel") } -> "oil"
        else -> null
    }

    // ---- search and filters -----------------------------------------------------------------

    class Facet(val alias: String, val title: String, val type: String, val values: (JsonObject) -> List<Pair<String, String>>)

    /** The facets: brand, in-stock toggle, and every top attribute. Each value is (option alias, option title). */
    fun facets(): List<Facet> {
        val result = arrayListOf(
            Facet("brand", "Marke", "MULTISELECT") { p -> listOfNotNull(p.str("brand")?.let { slug(it) to it }) },
            Facet("instock", "Sofort lieferbar", "TOGGLE") { p -> if (stockOf(p) > 0) listOf("true" to "Sofort lieferbar") else emptyList() }
        )
        products.flatMap { it.objects("attributes") }.filter { it.bool("isTop") == true }
            .distinctBy { it.str("id") }
            .forEach { attribute ->
                val attributeId = attribute.str("id")!!
                result += Facet(attributeId, attribute.str("title") ?: attributeId, "MULTISELECT") { p ->
                    p.objects("attributes").filter { it.str("id") == attributeId }
                        .mapNotNull { a -> a.str("value")?.let { slug(it) to it } }
                }
            }
        return result
    }

    /** Products matching the search words, the category and the selected car (before filters). */
    fun baseSet(query: String?, categoryUrl: String?, carId: String?): List<JsonObject> {
        var result: List<JsonObject> = products
        if (!categoryUrl.isNullOrBlank()) {
            val urls = categoryByUrl[categoryUrl]?.let { subtree(categoryUrl) }
                ?: categories.filter { it.str("filterSetIdentifier") == categoryUrl }.flatMap { subtree(it.str("url")!!) }.toSet()
            result = result.filter { p -> p.strings("categories").any { it in urls } }
        }
        if (!query.isNullOrBlank()) result = result.filter { matches(it, query) }
        if (car(carId) != null) {
            result = result.filter { it.bool("isUniversal") == true || carId in it.strings("compatibleCarIds") }
        }
        return result
    }

    /** Active options per facet alias, from the request body's FilterUpdatesDto. */
    fun activeOptions(body: Any?): Map<String, Set<String>> {
        @Suppress("UNCHECKED_CAST")
        val filters = (body as? JsonObject)?.objects("filters") ?: return emptyMap()
        return filters.mapNotNull { f ->
            val options = f.objects("options").mapNotNull { it.str("alias") }.toSet()
            f.str("alias")?.takeIf { options.isNotEmpty() }?.let { it to options }
        }.toMap()
    }

    fun applyFilters(items: List<JsonObject>, active: Map<String, Set<String>>, except: String? = null): List<JsonObject> {
        val facets = facets().associateBy { it.alias }
        return items.filter { p ->
            active.all { (alias, options) ->
                alias == except || facets[alias]?.values?.invoke(p)?.any { it.first in options } ?: true
            }
        }
    }

    /** The first facet is shown as the primary filter, the others as secondary ones. */
    fun filterDtos(base: List<JsonObject>, active: Map<String, Set<String>>): List<JsonObject> =
        facets().mapIndexedNotNull { index, facet ->
            // Each option counts the products that would match with it chosen, the other facets unchanged.
            val candidates = applyFilters(base, active, except = facet.alias)
            val options = LinkedHashMap<String, String>()
            base.forEach { p -> facet.values(p).forEach { (alias, title) -> options.putIfAbsent(alias, title) } }
            if (options.isEmpty()) return@mapIndexedNotNull null
            linkedMapOf(
                "alias" to facet.alias,
                "title" to facet.title,
                "type" to facet.type,
                "category" to if (index == 0) "PRIMARY" else "SECONDARY",
                "options" to options.map { (alias, title) ->
                    linkedMapOf(
                        "alias" to alias,
                        "title" to title,
                        "imageUrl" to null,
                        "isActive" to (active[facet.alias]?.contains(alias) == true),
                        "count" to candidates.count { p -> facet.values(p).any { it.first == alias } }
                    )
                }
            )
        }

    fun sort(items: List<JsonObject>, sort: String?, order: String?, query: String?): List<JsonObject> {
        val sorted = when (sort?.lowercase()) {
            "price" -> items.sortedBy { unitPrice(it) }
            "name" -> items.sortedBy { it.str("name")?.lowercase() }
            else -> if (query.isNullOrBlank()) items else items.sortedByDescending { relevance(it, query) }
        }
        return if (order?.lowercase() == "desc" && sort?.lowercase() in setOf("price", "name")) sorted.reversed() else sorted
    }

    fun targetLink(query: String?): String? {
        if (query.isNullOrBlank()) return null
        val key = normalize(query)
        return searchTargetLinks.firstOrNull { normalize(it.str("query") ?: "") == key }?.str("targetLink")
            ?: categories.firstOrNull { it.str("filterSetIdentifier") != null && normalize(it.str("title") ?: "") == key }?.str("url")
    }

    /** Comma-separated parts are alternatives (e.g. several OE numbers); the words of one part must all match. */
    private fun matches(product: JsonObject, query: String): Boolean =
        query.split(",").map { it.trim() }.filter { it.isNotEmpty() }.any { part ->
            part.split(Regex("\\s+")).all { word -> wordMatches(product, word) } || numberMatches(product, part)
        }

    private fun wordMatches(product: JsonObject, word: String): Boolean {
        val w = fold(word)
        val text = fold(searchText(product))
        return text.contains(w) || numberMatches(product, word)
    }

    private fun numberMatches(product: JsonObject, value: String): Boolean {
        val key = normalize(value)
        if (key.length < 4) return false
        val numbers = product.objects("oeNumbers").mapNotNull { it.str("oeNumber") } +
            listOfNotNull(product.str("sku"), product.str("displaySku"))
        return numbers.any { normalize(it) == key }
    }

    private fun relevance(product: JsonObject, query: String): Int {
        val name = fold(product.str("name") ?: "")
        return query.split(Regex("[\\s,]+")).count { it.isNotEmpty() && name.contains(fold(it)) }
    }

    private fun searchText(product: JsonObject): String = listOfNotNull(
        product.str("name"), product.str("description"), product.str("brand"), product.str("genartName")
    ).plus(product.strings("categories").mapNotNull { category(it)?.str("title") })
        .plus(product.objects("attributes").mapNotNull { it.str("value") })
        .joinToString(" ")

    fun suggestionsFor(keyword: String): List<JsonObject> {
        val key = fold(keyword.trim())
        if (key.isEmpty()) return emptyList()
        val terms = suggestions.filter { fold(it.str("term") ?: "").contains(key) }
            .map { linkedMapOf("term" to it.str("term"), "target_link" to it.str("target_link")) }
        val names = products.filter { fold(it.str("name") ?: "").contains(key) }
            // a product has no category path to link to (the app opens links under /shop/products): its name is searched
            .map { linkedMapOf("term" to it.str("name"), "target_link" to null) }
        return (terms + names).distinctBy { it["term"] }.take(10)
    }

    fun productImageBase() = root.str("imageBaseUrl") ?: "{server}/static/img/"

    companion object {
        /**
         * Reads the given file, else the one the system property shopserver.catalogue names, else
         * stubs/shopserver/catalogue.json in the working directory or above, else the class path resource shopserver/catalogue.json.
         */
        fun load(path: String? = null): Catalogue {
            val text = ((path ?: System.getProperty("shopserver.catalogue"))?.let(::File) ?: locate())?.readText()
                ?: Catalogue::class.java.getResource("/shopserver/catalogue.json")?.readText()
                ?: throw IllegalStateException("catalogue.json not found: pass its path or set -Dshopserver.catalogue")
            @Suppress("UNCHECKED_CAST")
            return Catalogue(Json.parse(text) as JsonObject)
        }

        private fun locate(): File? {
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                listOf("stubs/shopserver/catalogue.json", "shopserver/catalogue.json")
                    .map { File(dir, it) }.firstOrNull { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            return null
        }

        /** Lower case, umlauts folded (ä -> ae, ß -> ss), accents dropped. */
        fun fold(text: String): String {
            val lower = text.lowercase().replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("ß", "ss")
            return Normalizer.normalize(lower, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
        }

        /** Only letters and digits, for comparing part and key numbers ("5Q0 698 151 B" = "5q0698151b"). */
        fun normalize(text: String): String = fold(text).replace(Regex("[^a-z0-9]"), "")

        fun slug(text: String): String = fold(text).replace(Regex("[^a-z0-9]+"), "-").trim('-')
    }
}
