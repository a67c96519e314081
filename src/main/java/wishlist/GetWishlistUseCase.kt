package wishlist

/** The product list data source's name for the wish list load (wishlist2.ProductAttributeRepository.execute). */
typealias GetWishlistUseCase = wishlist2.ProductAttributeRepository
