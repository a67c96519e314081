/*
 * Sends wishlist add-to-cart analytics to Firebase, Exponea and Facebook. First, one Firebase
 * event sums up the whole batch of products. Then, for each product, it sends an Exponea
 * add-wishlist-to-cart event, Firebase and Facebook add-to-cart events, and an Exponea cart-update
 * event. The per-product events also describe the rest of the wishlist and the item's selected
 * car. That car is found through the customer's garage and the car catalog, one suspending lookup
 * for each product.
 */
package wishlist2

import app.analytics.AnalyticsEvent
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import app.analytics.TrackingEvent
import app.api.safecall.safeApiCall
import app.cart.tracking.CarSummary
import app.ui.toCarInfo
import app.network.call.CallResult
import errors.ErrorParser
import repository.CarCatalogRepository
import repository.CustomerRepository
import wishlist.model.ProductWishlist

/**
 * The repositories and errorParser are used only by getSelectedCar. The three trackers receive the
 * events.
 */
class TrackWishlistItemAddedToCartUseCase2(
    private val firebaseTracker: FirebaseTracker,
    private val exponeaTracker: ExponeaTracker,
    private val facebookTracker: FacebookTracker,
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository,
    private val errorParser: ErrorParser
) {

    /**
     * Builds the events from `products`. `otherWishlist` only supplies the totals and lists of the
     * other items in each per-product event. With an empty `products`, the summary event is still
     * logged with zero counts and a zero price, and no per-product events are sent.
     */
    suspend fun trackAddToCart(
        products: List<ProductWishlist>,
        otherWishlist: List<ProductWishlist>,
        from: WishlistParty
    ) {
        // The `when` covers every WishlistParty value, so a new value must be mapped here before
        // this compiles.
        val action = when (from) {
            WishlistParty.SingleWishlist -> "Single"
            WishlistParty.AllWishlist -> "All"
            WishlistParty.MultipleWishlist -> "Multiple"
        }

        val items: List<Map<String, Any>> = products.map {
            // Collects flags for each product. More than one flag can apply to the same product.
            val specialProductInformation = mutableListOf<String>()
            if (it.product.isHazardousGood) specialProductInformation.add("dangerousGood")
            if (it.product.isExchangePart) specialProductInformation.add("exchangeGood")
            if (it.product.priceTexts.bulkyGoodsExpenses != null) specialProductInformation.add("bulkyGoods")
            if (it.product.priceTexts.deposit != null) specialProductInformation.add("depositGood")
            if(it.product.hasNoSurcharge())  specialProductInformation.add("None")

            // When the brand is null, `brand?.name.toString()` gives the text "null", not an empty
            // value.
            mapOf(
                "item_id" to it.product.id,
                "item_name" to it.product.name,
                "item_brand" to it.product.brand?.name.toString(),
                "price" to it.product.price,
                "specialProductInformation" to specialProductInformation
            )
        }
        // totalCount counts entries and totalItemCount adds up quantities. Example: prices 10 and
        // 5 with quantities 2 and 3 give totalCount 2, totalItemCount 5 and price 10*2 + 5*3 = 35.
        val totalCount = products.size
        val totalItemCount = products.sumOf { it.wishlistItem.quantity }
        val price = products.sumOf { it.product.price.times(it.wishlistItem.quantity.toBigDecimal()) }

        val firebaseParams: Map<String, Any> = mapOf(
            "action" to action,
            "items" to items,
            "totalCount" to totalCount,
            "totalItemCount" to totalItemCount,
            "price" to price
        )
        // The summary event is sent only when Firebase reports ready; otherwise it is dropped. The
        // per-product Firebase call further down has no such check.
        if (firebaseTracker.isReady()) firebaseTracker.firebaseAnalytics.logEvent(
            "wishlist_addToCart", firebaseTracker.toBundle(firebaseParams)
        )

        products.forEach { item ->
            val product = item.product
            val quantity = item.wishlistItem.quantity
            // Suspends for a garage lookup and a catalog query for each product that has a car id.
            val car: CarSummary? = item.wishlistItem.carId.getSelectedCar()

            // Leaves out the current item by its wishlist item id, so the totals and lists
            // describe only the other entries.
            val otherItems = otherWishlist.filter { it.wishlistItem.id != item.wishlistItem.id }.map { it.wishlistItem }
            var totalQuantity = 0
            otherItems.forEach { other ->
                totalQuantity += other.quantity
            }
            val productIds = otherItems.map { other ->
                other.productId
            }
            // Each entry takes the product id up to its first hyphen. Example: id "123-abc" with
            // quantity 2 gives ["product_id": "123", "quantity": "2"]. Later,
            // `productList.toString()` wraps all entries in list brackets.
            val productList = otherItems.map { other ->
                "[\"product_id\": \"" + other.productId.split("-").getOrNull(0).let { if (it == null) "-" + other.productId.split("-").getOrNull(0) else it }
                    .let { if (it == null) "" else it } + "\", " + "\"quantity\": \"" + other.quantity + "\"]"
            }

            // Most values are sent as strings. A missing net price becomes "null". car_selected is
            // the CarSummary, or "" when there is none.
            val exponeaAddWishlistParams = mapOf(
                "action" to "addtocart",
                "page_type" to "pageType_wishlistOverview",
                "product_id" to product.id,
                "title" to product.name,
                "brand" to product.brand?.name.toString(),
                "price" to product.price.toString(),
                "price_local_currency" to product.price.toString(),
                "original_price" to product.prices.priceNet?.roundedValue.toString(),
                "original_price_local_currency" to product.prices.priceNet?.roundedValue.toString(),
                "total_quantity" to totalQuantity.toString(),
                "product_list" to productList.toString(),
                "product_ids" to productIds.toString(),
                "local_currency" to "EUR",
                "category_1" to product.category1,
                "category_2" to product.category2,
                "category_3" to product.category3,
                "categories_path" to product.joinCategories(),
                "category_id" to product.categoryId,
                "categories_ids" to product.categoriesIdsList,
                "language" to "de",
                "domain" to "app_android-quatadex-de",
                "car_selected" to (car ?: "")
            )
            // This payload is tagged ADD_WISHLIST_TO_CART. The cart-update event below repeats it
            // almost exactly.
            exponeaTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.ADD_WISHLIST_TO_CART,
                    exponeaAddWishlistParams
                )
            )

            val firebaseAddToCartParams: Map<String, Any> = mapOf(
                "screen_name" to "pageType_wishlistOverview",
                "id" to product.id,
                "name" to product.name,
                "price" to product.price,
                "brand" to product.brand?.name.toString(),
                "category" to product.categoryUrl,
                "quantity" to quantity.toString(),
                "isDangerousGood" to product.isHazardousGood
            )
            firebaseTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.ADD_TO_CART,
                    firebaseAddToCartParams
                )
            )

            val facebookAddToCartParams: Map<String, Any> = mapOf(
                "fb_currency" to "EUR",
                "valueToSum" to product.prices.price?.multiplyBy(quantity)?.roundedValue.toString()
            )
            facebookTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.ADD_TO_CART,
                    facebookAddToCartParams
                )
            )

            // tracking update cart
            val exponeaUpdateCardParams = mapOf(
                "action" to "Add",
                "page_type" to "pageType_wishlistOverview",
                "product_id" to product.id,
                "title" to product.name,
                "brand" to product.brand?.name.toString(),
                "price" to product.price.toString(),
                "price_local_currency" to product.price.toString(),
                "original_price" to product.prices.priceNet?.roundedValue.toString(),
                "original_price_local_currency" to product.prices.priceNet?.roundedValue.toString(),
                "total_quantity" to totalQuantity.toString(),
                "product_list" to productList.toString(),
                "product_ids" to productIds.toString(),
                "local_currency" to "EUR",
                "category_1" to product.category1,
                "category_2" to product.category2,
                "category_3" to product.category3,
                "categories_path" to product.joinCategories(),
                "category_id" to product.categoryId,
                "categories_ids" to product.categoriesIdsList,
                "language" to "de",
                "domain" to "app_android-quatadex-de",
                "car_selected" to (car ?: "")
            )
            // This map is the same as the add-wishlist-to-cart map except that action is "Add". A
            // change to either map should usually be made in both.
            exponeaTracker.setTracker(
                TrackingEvent.create(
                    AnalyticsEvent.CART_UPDATE,
                    exponeaUpdateCardParams
                )
            )
        }
    }

    /**
     * A null car id returns null without any lookup. Otherwise the garage car's manufacturer and
     * model are used to query the catalog, and the entry whose id matches the garage car's id is
     * picked. If the car is missing from the garage, the call succeeds with a null value. `first`
     * throws NoSuchElementException when no catalog entry matches. A Failure result is turned into
     * null, and toCarInfo is applied to whichever value results.
     */
    private suspend fun String?.getSelectedCar(): CarSummary? {
        if (this == null) return null
        return this.let { carId ->
            safeApiCall<de.quatadex.app.domain.models.refactor.car.Car?>(errorParser) {
                val car = userRepository.getGarage().getCar(carId) ?: return@safeApiCall null
                val manufacturer = car.manufacturerId
                val model = car.modelId
                carDataRepository.getCarsByQuery(manufacturer, model)
                    .first { it.id == car.carId }
            }.let { result ->
                when (result) {
                    is CallResult.Failure -> null
                    is CallResult.Success -> result.value
                }.toCarInfo()
            }
        }
    }
}
