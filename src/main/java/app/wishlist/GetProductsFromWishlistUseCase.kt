package app.wishlist

import de.quatadex.app.domain.models.WishListEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.WishListRepository

/**
 * The entries of the local wishlist, emitted again on every change.
 */
class GetProductsFromWishlistUseCase(
    private val wishListRepository: WishListRepository
) {
    suspend operator fun invoke(): Flow<List<WishListEntry>?> =
        wishListRepository.observeEntries().map { entries -> entries.filterNotNull() }
}
