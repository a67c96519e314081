package usecases

import repository.WishListRepository

/**
 * Deletes the wishlist kept on the device.
 */
class DeleteLocaleWishlistUseCase(val repository: WishListRepository) {
    suspend operator fun invoke() = repository.deleteAllEntries()

    suspend fun execute() = invoke()
}
