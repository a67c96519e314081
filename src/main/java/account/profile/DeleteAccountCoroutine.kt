package account.profile

import de.quatadex.app.features.account.profile.ProfileViewModel
import app.network.call.CallResult

suspend fun deleteAccountCoroutine(model: ProfileViewModel) {
    val response = model.deleteCustomerUseCase.repository.deleteCustomer()
    when (response) {
        is CallResult.Success -> {
            model.deleteLocaleWishlistUseCase.repository.deleteLocaleWishlist()
            model.logOutUseCase(null)
            model.trackCustomerDeletionUseCase(true)
        }
        is CallResult.Failure -> {
            model.trackCustomerDeletionUseCase(false)
        }
        else -> null
    }?.run {
        // Both a successful and a failed deletion mark the state as deleted
        model.state.value = model.state.value.copy(isCustomerDeleted = true)
    }
}
