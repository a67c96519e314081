package uimodels

/** The product details screen's name for the promotion banner's row. */
typealias PromotionBannerItem = app.productlist.PromotionPlpBannerUiModel

/** One cart row as the wishlist tracking lists it: product id and quantity. */
data class ProductListEntry(val id: String, val qty: Int)

/** What a product list keeps in the Koin scope it opens product details in (looked up by scope id). */
class ProductScopeData
