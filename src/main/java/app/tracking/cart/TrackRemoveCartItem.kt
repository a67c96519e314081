/*
 * Sends a remove-from-cart analytics event for one product. execute fetches the product by id,
 * passing the optional coupon product id and true, then unwraps the result with getOrNull. When
 * that yields null, neither tracker is called. Otherwise the first tracker and then the second
 * each receive their own REMOVE_FROM_CART event, built from the product fields and the caller's
 * quantity.
 */
package app.tracking.cart

import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import app.network.call.getOrNull
import app.usecases.GetProductUseCase
import analytics.AnalyticsTracker

class TrackRemoveCartItem(
    private val trackerFirebase: AnalyticsTracker,
    private val trackerAdjust: AnalyticsTracker,
    private val getProductUseCase: GetProductUseCase
) {

    suspend fun execute(productId: String, couponAppStoreProductId: String?, quantity: Int) {
        val productEntity = getProductUseCase
            .getProduct(productId, couponAppStoreProductId, true)
            .getOrNull()

        // Brand is sent as brand?.name.toString(), so a product without a brand is sent with the
        // text "null" instead of dropping the key.
        productEntity?.let { product ->

            trackerFirebase.setTracker(
                TrackingEvent(
                    AnalyticsEvent.REMOVE_FROM_CART,
                    mutableMapOf(
                        "id" to product.id,
                        "name" to product.name,
                        "price" to product.price,
                        "priceV2" to product.price,
                        "brand" to product.brand?.name.toString(),
                        "category" to product.categoryUrl,
                        "quantity" to quantity,
                        "isDangerousGood" to product.isHazardousGood,
                    ),
                    null,
                    null
                )
            )

            // The second tracker's map matches the first one minus the priceV2 key.
            trackerAdjust.setTracker(
                TrackingEvent(
                    AnalyticsEvent.REMOVE_FROM_CART,
                    mutableMapOf(
                        "id" to product.id,
                        "name" to product.name,
                        "price" to product.price,
                        "brand" to product.brand?.name.toString(),
                        "category" to product.categoryUrl,
                        "quantity" to quantity,
                        "isDangerousGood" to product.isHazardousGood,
                    ),
                    null,
                    null
                )
            )
        }
    }

}
