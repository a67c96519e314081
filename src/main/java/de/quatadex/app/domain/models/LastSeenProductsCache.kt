/*
 * Keeps an in-memory, observable list of recently seen products, newest first and capped at ten
 * entries; every write goes through updateItems, which truncates the list before publishing it.
 */
package de.quatadex.app.domain.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class LastSeenProductsCache() {

    companion object {
        private const val INITIAL_POSITION = 0
        private const val ITEM_LIMIT = 10
    }

    private var productsFlow: MutableStateFlow<List<Product>> = MutableStateFlow(emptyList())

    private fun updateItems(list: List<Product>) {
        productsFlow.update { list.take(ITEM_LIMIT) }
    }

    /**
     * Any entry with the same id is removed first, so re-adding a product moves it to the front;
     * with ten stored, adding a new one drops the oldest.
     */
    fun addProduct(product: Product) {
        val lastSeenProducts = productsFlow.value.toMutableList().also {
            it.removeAll { p -> p.id == product.id }
            it.add(INITIAL_POSITION, product)
        }
        updateItems(lastSeenProducts)
    }

    fun getProducts(): List<Product> = productsFlow.value

    fun observeProducts(): StateFlow<List<Product>> = productsFlow

    fun replaceAll(newProducts: List<Product>) {
        updateItems(newProducts)
    }
}
