package wishlist2

/** How many wishlist rows went to the cart in one go, as the add-to-cart tracking reports it. */
enum class WishlistParty {
    SingleWishlist,
    AllWishlist,
    MultipleWishlist
}
