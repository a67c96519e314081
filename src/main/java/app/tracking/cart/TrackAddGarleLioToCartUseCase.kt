/*
 * Fetches a product and, when one is returned, logs a crossSelling_addToCart Firebase Analytics
 * event built from the product's fields and the given quantity. If the lookup gives no product, or
 * the tracker is not ready, nothing is logged. Because brand?.name.toString() is used, a product
 * without a brand is logged with the string "null".
 */
package app.tracking.cart

import app.analytics.FirebaseTracker
import app.network.call.getOrNull
import app.usecases.GetProductUseCase
import de.quatadex.app.domain.models.Product

class TrackAddGarleLioToCartUseCase(
    private val tracker: FirebaseTracker,
    private val productUseCase: GetProductUseCase,
) {
    suspend fun execute(
        productId: String,
        languageCode: String,
        quantity: Int,
    ) {
        productUseCase.getProduct(
            productId,
            languageCode,
            true,
        )
            .getOrNull()
            ?.let { product: Product ->
                mapOf(
                    "id" to product.id,
                    "name" to product.name,
                    "price" to product.price,
                    "priceV2" to product.price,
                    "brand" to product.brand?.name.toString(),
                    "category" to product.categoryUrl,
                    "quantity" to quantity,
                    "isDangerousGood" to product.isHazardousGood,
                )
            }?.run {
                // The map is turned into a Bundle by tracker.toBundle only after the readiness
                // check passes.
                if (tracker.isReady()) {
                        tracker.firebaseAnalytics.logEvent("crossSelling_addToCart", tracker.toBundle(this))
                }
            }
    }
}
