package repository

import de.quatadex.app.domain.models.Product
import tl.d_2

interface RecentProductsStore {

    fun addProduct(product: Product)

    fun getProducts(): List<Product>

    /**
     * Observers receive whole lists of products, not single additions.
     */
    fun observeProducts(): d_2<List<Product>>

    fun setProducts(products: List<Product>)
}
