package app.shared

/** The product list's names for the wish list use cases Koin registers (SearchModule, AppModules). */
typealias ProductVariantStore = store.ProductVariantStore
typealias ProductImageStore = app.wishlist.GetProductsFromWishlistUseCase
