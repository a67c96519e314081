/*
 * Looks up a search term in the product repository and turns its target link into a full shop
 * products URL, returning an empty string when the call fails or gives no link.
 */
package app.usecases.suggestions

import app.network.call.getOrNull
import repository.ProductRepository

class GetTargetLinkBySearchTermUseCase(private val catalogRepository: ProductRepository) {

    suspend fun execute(searchTerm: String): String {
        val result = catalogRepository.searchProducts(searchTerm, null, null, emptyList(), 0, 1, null, null, null, null)
        val targetLink = result.getOrNull()?.targetLink
        return if (targetLink.isNullOrEmpty()) "" else "https://parts-shop.example/shop/products$targetLink"
    }
}
