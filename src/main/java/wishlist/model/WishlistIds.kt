package wishlist.model

/** Ids of the wishlist model are the server's string ids. */
typealias WishlistId = String
typealias ProductId = String
typealias CarId = String
