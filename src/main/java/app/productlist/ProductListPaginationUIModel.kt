/*
 * Holds the current page and the item range shown for a paged product list.
 */
package app.productlist

data class ProductListPaginationUIModel(
    val currentPage: Int,
    val firstItemPosition: Int,
    val lastItemPosition: Int,
    val totalItems: Int,
    val itemsInPage: Int
)
