/*
 * Sends a wishlist-removal event to Firebase and Exponea. execute takes the removed entry and the
 * list it was removed from, and keeps every other entry by excluding the removed entry's wishlist
 * id. It resolves the removed entry's car into a summary, then builds one property map per
 * backend. Each event is sent only if its tracker reports ready.
 */
package wishlist2

import app.analytics.ExponeaTracker
import app.analytics.FirebaseTracker
import app.api.safecall.safeApiCall
import app.cart.tracking.CarSummary
import errors.ErrorParser
import app.network.call.CallResult
import app.ui.toCarInfo
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import de.quatadex.app.domain.models.refactor.car.Car
import repository.CarCatalogRepository
import repository.CustomerRepository
import wishlist.model.ProductWishlist

class TrackWishlistRemovalUseCase(
    private val trackerFireBase: FirebaseTracker,
    private val trackerExponea: ExponeaTracker,
    private val userRepository: CustomerRepository,
    private val carDataRepository: CarCatalogRepository,
    private val errorParser: ErrorParser
) {

    /**
     * Example: items with wishlist ids A, B and C and quantities 1, 2 and 3, with B removed, leave
     * A and C, so both totals become 4.
     */
    suspend fun execute(
        item: ProductWishlist,
        items: List<ProductWishlist>
    ) {
        val product = item.product
        // The car lookup runs before either readiness check, so it happens even when no event is
        // sent.
        val carSummary = getSelectedCar(item.wishlistItem.carId)
        val otherProductToWishlist = items.filter { it.wishlistItem.id != item.wishlistItem.id }
        val wishlistItems = otherProductToWishlist.map { it.wishlistItem }
        val productIds = wishlistItems.map { it.productId }
        val id = product.id

        val name = product.name
        val priceV2 = product.price
        // A missing brand gives the string "null", because toString is called on a nullable value.
        val brand = product.brand?.name.toString()
        val price = product.price
        val category = product.categoryUrl
        val isDangerousGood = product.isHazardousGood
        val action = "Single"

        // price and priceV2 carry the same value, product.price.
        val eventVariables = mapOf(
            "screen_name" to "pageType_wishlistOverview",
            "id" to id,
            "name" to name,
            "price" to price,
            "priceV2" to priceV2,
            "brand" to brand,
            "category" to category,
            "isDangerousGood" to isDangerousGood,
            "totalCount" to wishlistItems.sumBy {
                it.quantity
            },
            "action" to action,
        )

        // When Firebase is not ready, its event is dropped, not queued.
        if (trackerFireBase.isReady()) {
            trackerFireBase.firebaseAnalytics.logEvent(
                "wishlist_remove",
                trackerFireBase.toBundle(eventVariables)
            )
        }

        // Most values here are strings. A missing price or net price gives "null" through
        // toString.
        val payloadEventAnalytics = mapOf(
            "action" to "remove",
            "page_type" to "pageType_wishlistOverview",
            "product_id" to product.id,
            "title" to product.name,
            "brand" to product.brand?.name.toString(),
            "price" to product.prices.price?.roundedValue.toString(),
            "price_local_currency" to product.prices.price?.roundedValue.toString(),
            "original_price" to product.prices.priceNet?.roundedValue.toString(),
            "original_price_local_currency" to product.prices.priceNet?.roundedValue.toString(),
            "total_quantity" to wishlistItems.sumBy { it.quantity }.toString(),
            "product_list" to wishlistItems.map { "[\"product_id\": \"${it.productId.split("-").getOrNull(0) ?: ("-" + it.productId.split("-").getOrNull(0))}\", \"quantity\": \"${it.quantity}\"]" }
                .toString(),
            "product_ids" to productIds.toString(),
            "local_currency" to "EUR",
            "category_1" to product.category1,
            "category_2" to product.category2,
            "category_3" to product.category3,
            "categories_path" to product.joinCategories(),
            "category_id" to product.categoryId,
            "categories_ids" to product.categoriesIdsList,
            "language" to "de",
            "domain" to "app_android-autoshop-de",
            "car_selected" to (carSummary ?: "")
        )

        if (trackerExponea.isReady()) {
            // A new PropertiesList is built on every call, so no properties carry over from an
            // earlier event.
            val properties = PropertiesList(hashMapOf())
            properties.properties.putAll(payloadEventAnalytics)
            Exponea.trackEvent(
                properties,
                eventType = "wishlist_update",
            )
        }
    }

    private suspend fun getSelectedCar(carId: String?): CarSummary? {
        // Without a car id, the method skips both repositories.
        if (carId == null) return null

        // Looks up the garage entry and resolves it to the matching car of its model
        val result = safeApiCall(errorParser) {
            // The garage entry supplies the manufacturer and model ids. first throws
            // NoSuchElementException if no car in that query has the entry's car id.
            userRepository.getGarage().getCar(carId)
                ?.let { carMinimal ->
                    carDataRepository.getCarsByQuery(
                        carMinimal.manufacturerId,
                        carMinimal.modelId
                    ).first { car ->
                        car.id == carMinimal.carId
                    }
                }
        }

        // A failed call is treated like a missing car, so the error is not reported here.
        val car: Car? = when (result) {
            is CallResult.Failure -> null
            is CallResult.Success -> result.value
        }

        return car.toCarInfo()
    }
}
