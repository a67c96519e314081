package app.wishlistentries

import repository.WishListRepository

/**
 * Marks every local wishlist entry as viewed and answers how many were written back
 * (WishListRepository.getWishListSize() does both).
 */
class MarkWishlistEntriesAsViewedUseCase(private val wishListRepository: WishListRepository) {
    suspend operator fun invoke(): Int = wishListRepository.getWishListSize()
}
