package wishlist2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow
import repository.WishListRepository

/**
 * The owner of the wishlist: the stored user token, empty for a guest. Emits the current owner
 * first, then every change.
 */
class GetWishlistUserOwnerUseCase(private val wishListRepository: WishListRepository) {
    operator fun invoke(): Flow<String> = flow {
        emit(wishListRepository.getWishListId().orEmpty())
        emitAll(wishListRepository.observeWishListId().map { it.orEmpty() }.asFlow())
    }
}
