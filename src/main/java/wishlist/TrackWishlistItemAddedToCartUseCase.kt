package wishlist

/** The product details view model's name for the wishlist add-to-cart tracking use case. */
typealias TrackWishlistItemAddedToCartUseCase = wishlist2.TrackWishlistItemAddedToCartUseCase2
