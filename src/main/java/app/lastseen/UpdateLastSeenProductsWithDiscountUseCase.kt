/*
 * Reloads every stored recent product from ProductRepository, passing the promotion code as
 * discountName, then writes the refreshed list back to the RecentProductsStore.
 */
package app.lastseen

import app.network.call.getOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import repository.ProductRepository
import repository.RecentProductsStore

/**
 * Updates the details of the last seen products with the given promotion code.
 */
class UpdateLastSeenProductsWithDiscountUseCase(
	private val lastSeenProductsRepository: RecentProductsStore,
	private val catalogRepository: ProductRepository
) {
	suspend fun execute(promotionCode: String) {
		val lastSeenProducts = lastSeenProductsRepository.getProducts()
		// The lookups run concurrently. Entries whose getOrNull is null are dropped, so the stored
		// list can shrink. If any async throws, coroutineScope fails and nothing is written.
		coroutineScope {
			lastSeenProducts.map { product ->
				async {
					catalogRepository.getProductDetails(product.id, "", discountName = promotionCode)
				}
			}.awaitAll()
				.mapNotNull { it.getOrNull() }
				.let { lastSeenProductsRepository.setProducts(it) }
		}
	}
}
