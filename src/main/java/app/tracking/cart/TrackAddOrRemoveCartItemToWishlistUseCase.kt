/*
 * Sends one wishlist add or remove event to two trackers for a single product. execute reads the
 * wishlist once, loads the product and, only if a product comes back, sends a map of mixed-type
 * values to trackerFirebase. trackExponea then looks up the car for the same hsn and sends a
 * second, mostly string-valued map that also lists the whole wishlist. Both events use the same
 * wishlist snapshot, so their totals agree.
 */
package app.tracking.cart

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import app.domain.garage.GetCarFromGarageUseCase
import app.network.call.getOrNull
import app.usecases.GetProductUseCase
import app.wishlist.GetProductsFromWishlistUseCase
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.WishListEntry
import kotlinx.coroutines.flow.first

class TrackAddOrRemoveCartItemToWishlistUseCase(
    private val trackerFirebase: AnalyticsTracker,
    private val trackerExponea: AnalyticsTracker,
    private val getProductUseCase: GetProductUseCase,
    private val getCarFromGarageUseCase: GetCarFromGarageUseCase,
    private val getProductsFromWishlistUseCase: GetProductsFromWishlistUseCase,
) {

    suspend fun execute(
        addToWishlist: Boolean,
        productId: String,
        hsn: String,
        quantity: Int,
    ) {
        // first() takes only the current emission of the wishlist flow; a null emission becomes an
        // empty list, so every total below is 0.
        val wishListEntries = getProductsFromWishlistUseCase().first() ?: emptyList()
        val product = getProductUseCase.getProduct(productId, hsn, true).getOrNull()
        // A null product skips both events, so neither tracker hears of the change.
        product?.let { ownProduct ->
            val eventName =
                if (addToWishlist) AnalyticsEvent.ADD_TO_WISHLIST else AnalyticsEvent.REMOVE_FROM_WISHLIST
            // Sums amounts over all wishlist entries, not just this product; amounts 2 and 3 give
            // 5.
            val totalCount = wishListEntries.sumOf { it.amount }
            val eventParams = mutableMapOf<String, Any>().apply {
                put("screen_name", "pageType_productListingPage")
                put("id", ownProduct.id)
                put("name", ownProduct.name)
                put("price", ownProduct.price)
                put("priceV2", ownProduct.price)
                // toString on the nullable brand name yields the text "null" when it is missing,
                // which keeps the non-null Any map valid.
                put("brand", ownProduct.brand?.name.toString())
                put("category", ownProduct.categoryUrl)
                put("isDangerousGood", ownProduct.isHazardousGood)
                put("totalCount", totalCount)

                // Add events carry the caller's quantity; remove events ignore it and send action
                // "Single" instead.
                if (addToWishlist) {
                    // add
                    put("quantity", quantity)
                } else {
                    // remove
                    put("action", "Single")
                }
            }
            val firebaseTrackingEvent = TrackingEvent(eventName, params = eventParams)
            trackerFirebase.setTracker(firebaseTrackingEvent)

            // Runs after the first event is sent and reuses the same wishlist entries; it suspends
            // again for the car lookup.
            trackExponea(addToWishlist, ownProduct, hsn, wishListEntries)
        }
    }

    /**
     * Builds the second event from the product, the car for hsn and all wishlist entries.
     */
    private suspend fun trackExponea(
        addToWishlist: Boolean,
        product: Product,
        hsn: String,
        entries: List<WishListEntry>,
    ) {
        val car = getCarFromGarageUseCase.execute(hsn)
        // With no car found the value is empty text; otherwise manufacturer or model names that
        // are missing become empty between the commas.
        val carSelectedStr = car?.run {
            val manufacturerName = manufacturer?.name ?: ""
            val modelName = manufacturerModel?.title ?: ""
            "{carID: $id, manufacturer: $manufacturerName, model: $modelName, type: $titleFormatted }"
        }.orEmpty()

        // Each entry becomes bracketed text; the list's toString below joins them as "[a, b]".
        val productListStr = entries.map {
            // Keeps only the first two dash-separated parts of the id, so "123-45-6" is sent as
            // "123-45".
            val splitValues = it.productId.split("-")
            """["product_id": "${splitValues[0]}-${splitValues[1]}", "quantity": "${it.amount}"]"""
        }
        val eventName =
            if (addToWishlist) AnalyticsEvent.ADD_TO_WISHLIST else AnalyticsEvent.REMOVE_FROM_WISHLIST
        val action = if (addToWishlist) "add" else "remove"
        val totalQuantity = entries.sumOf { it.amount }
        // Unlike product_list, these ids are sent in full.
        val productIds = entries.map { it.productId }

        val eventParams = mapOf(
            "action" to action,
            "page_type" to "pageType_productListingPage",
            "product_id" to product.id,
            "title" to product.name,
            "brand" to product.brand?.name.toString(),
            "price" to product.prices.price?.roundedValue.toString(),
            "price_local_currency" to product.prices.price?.roundedValue.toString(),
            "original_price" to product.prices.priceNet?.roundedValue.toString(),
            "original_price_local_currency" to product.prices.priceNet?.roundedValue.toString(),
            "total_quantity" to totalQuantity.toString(),
            "product_list" to productListStr.toString(),
            "product_ids" to productIds.toString(),
            "local_currency" to "EUR",
            "category_1" to product.category1,
            "category_2" to product.category2,
            "category_3" to product.category3,
            "categories_path" to product.joinCategories(),
            "category_id" to product.categoryId,
            "categories_ids" to product.categoriesIdsList,
            "language" to "de",
            "domain" to "app_android-sampleshop-de",
            "car_selected" to carSelectedStr
        )
        trackerExponea.setTracker(
            TrackingEvent(
                eventName,
                params = eventParams
            )
        )
    }

}
