package wishlist.model

data class WishlistItem(
    val id: String,
    val wishlistId: WishlistId,
    val productId: ProductId,
    val carId: CarId,
    val quantity: Int,
    val addedDate: Long?,
    /**
     * The group this wishlist item belongs to.
     *
     * Groups are either car specific or universal or ungrouped, see also [GroupType]
     */
    val belongingGroup: WishlistItemGroup
) {
    /**
     * This returns a copy that differs only in quantity. There is no range check, so zero or
     * negative values pass through.
     */
    fun withQuantity(quantity: Int): WishlistItem = WishlistItem(
        id = id,
        wishlistId = wishlistId,
        productId = productId,
        carId = carId,
        quantity = quantity,
        addedDate = addedDate,
        belongingGroup = belongingGroup
    )
}
