/*
 * Deletes the customer account through the repository. On success it clears local wishlist
 * entries, logs out and tracks a successful deletion. On failure it only tracks the failure, and
 * any other result changes nothing.
 */
package account.profile

import de.quatadex.app.features.account.profile.ProfileViewModel
import app.network.call.CallResult

suspend fun deleteAccountCoroutine(model: ProfileViewModel) {
    val response = model.deleteCustomerUseCase.repository.deleteAccount()
    when (response) {
        is CallResult.Success -> {
            model.deleteLocaleWishlistUseCase.repository.deleteAllEntries()
            model.logOutUseCase()
            model.trackCustomerDeletionUseCase(true)
        }
        is CallResult.Failure -> {
            model.trackCustomerDeletionUseCase(false)
            null
        }
        else -> null
    }?.run {
        // Only a successful deletion marks the state as deleted
        model.state.value = model.state.value.copy(isCustomerDeleted = true)
    }
}
