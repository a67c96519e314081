package repository

// The wishlist use cases name the merged local and remote wishlist this way.
typealias WishlistRepositoryV2 = wishlist.domain.WishlistRepository
