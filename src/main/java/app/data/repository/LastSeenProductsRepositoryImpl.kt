/*
 * Exposes the last-seen products store by passing every call straight to LastSeenProductsCache.
 * setProducts replaces the whole list and addProduct adds one product. Reads come either as the
 * current list or as a Flow of updates. The class keeps no state of its own.
 */
package app.data.repository

import de.quatadex.app.domain.models.LastSeenProductsCache
import de.quatadex.app.domain.models.Product
import repository.RecentProductsStore
import kotlinx.coroutines.flow.Flow

class LastSeenProductsRepositoryImpl(private val lastSeenProductsCache: LastSeenProductsCache) :
    RecentProductsStore {

    override fun setProducts(products: List<Product>) {
        lastSeenProductsCache.replaceAll(products)
    }

    override fun addProduct(product: Product) {
        lastSeenProductsCache.addProduct(product)
    }

    override fun getProducts(): List<Product> {
        return lastSeenProductsCache.getProducts()
    }

    override fun observeProducts(): Flow<List<Product>> {
        return lastSeenProductsCache.observeProducts()
    }
}
