/*
 * Describes a product list page to open, either a shop category or a search, as a Parcelable
 * bundle of page type, category data, search term and filters. Its factories fill only the fields
 * their page type needs and leave the rest at null or empty defaults.
 */
package de.quatadex.app

import android.os.Parcelable

import app.listeners.PageType

import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.ProductCategory

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductlistParcel(
    val type: PageType,
    val filterSetIdentifier: String? = null,
    val categoryName: String? = null,
    val categoryUrl: String? = null,
    val searchTerm: String? = null,
    val categoryProductsCount: Int? = null,
    val hasUniversalProducts: Boolean? = null,
    val genArts: List<String> = emptyList(),
    val activeFilters: List<Filter> = emptyList()
) : Parcelable {

    // Derived from the content at creation; not written to the parcel
    val uniqueScopeID: String = this.toString()

    companion object {
        // Copies the category's title, URL, product count, genArts, universal flag and filter set
        // ID, takes the applied filters from the caller and always sets type to PLP_SHOP.
        fun createFromCategory(category: ProductCategory, appliedFilters: List<Filter>): ProductlistParcel {
            return ProductlistParcel(
                type = PageType.PLP_SHOP,
                categoryName = category.title,
                categoryUrl = category.url,
                categoryProductsCount = category.productsCount,
                genArts = category.genArts,
                hasUniversalProducts = category.hasUniversalProducts,
                filterSetIdentifier = category.filterSetIdentifier,
                activeFilters = appliedFilters
            )
        }

        fun createSearch(searchTerm: String, isSearchSuggestion: Boolean = false): ProductlistParcel {
            // The two branches differ only in page type: PLP_SEARCH_SUGGESTION when flagged,
            // otherwise PLP_SEARCH; all category fields stay null.
            return if (isSearchSuggestion) {
                ProductlistParcel(
                    type = PageType.PLP_SEARCH_SUGGESTION,
                    searchTerm = searchTerm,
                )
            } else {
                ProductlistParcel(
                    type = PageType.PLP_SEARCH,
                    searchTerm = searchTerm
                )
            }
        }
    }
}
