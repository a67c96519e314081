/*
 * Maps listing page kinds to page-type strings; both search kinds share one string.
 */
package app.listeners

enum class PageType(val pageType: String) {
    PLP_SHOP("pageType_productListingPage"),
    PLP_SEARCH("pageType_searchResults"),
    PLP_SEARCH_SUGGESTION("pageType_searchResults")
}
