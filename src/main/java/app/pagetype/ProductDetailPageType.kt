/*
 * Lists product detail page types, each with a key and a tracking name, and exposes BY_KEY for
 * exact-case lookup by key.
 */
package app.pagetype

enum class ProductDetailPageType(val key: String, val trackingName: String) {
    PLP("PLP", "pageType_productDetails"),
    PLP_SEARCH("PLP_SEARCH", "pageType_searchResults_productDetail"),
    CART("CART", "pageType_cartProductDetails"),
    WISHLIST("WISHLIST", "pageType_wishlistProductDetails");

    class ProductDetailPageTypeLookup

    companion object {
        val BY_KEY = values().associateBy { it.key }
        val LOOKUP = ProductDetailPageTypeLookup()
    }
}
