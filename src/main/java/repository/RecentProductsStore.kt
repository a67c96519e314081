/*
 * Contract for a product list that is appended to, replaced, read or watched as a Flow.
 */
package repository

import de.quatadex.app.domain.models.Product
import kotlinx.coroutines.flow.Flow

interface RecentProductsStore {

    fun addProduct(product: Product)

    fun getProducts(): List<Product>

    fun observeProducts(): Flow<List<Product>>

    fun setProducts(products: List<Product>)
}
