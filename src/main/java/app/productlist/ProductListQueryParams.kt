/*
 * Describes one product list query by car, search, filters, genarts and OE numbers. By default it
 * asks for 20 products per page, sorted by relevance in ascending order. withOeNumbers copies
 * every other field and replaces only the OE number list.
 */
package app.productlist

import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.SortData

data class ProductListQueryParams(
    val filterSetIdentifier: String?,
    val searchTerm: String?,
    val garageEntry: GarageEntry?,
    val hasCars: Boolean,
    val activeFilters: List<Filter>,
    val numberOfProductPerPage: Int = 20,
    val sortField: String = SortData.SortField.Relevance.value,
    val sortOrder: String = SortData.SortOrder.Ascending.value,
    val discountName: String? = null,
    val genArts: List<String>,
    val oeNumbers: List<String> = listOf()
) {
    fun withOeNumbers(oeNumbers: List<String>): ProductListQueryParams {
        // The arguments are positional, so their order must match the constructor's parameter
        // order, and any new field has to be added here as well.
        return ProductListQueryParams(
            filterSetIdentifier,
            searchTerm,
            garageEntry,
            hasCars,
            activeFilters,
            numberOfProductPerPage,
            sortField,
            sortOrder,
            discountName,
            genArts,
            oeNumbers
        )
    }
}
