package usecases

import repository.CustomerRepository

/**
 * Logs the customer out on this device: the stored token and the customer data are cleared.
 * The shop API has no logout endpoint, so shouldCallLogoutEndpoint finds nothing to call.
 */
class LogOutUseCase(private val customerRepository: CustomerRepository) {
    suspend operator fun invoke() = execute(shouldCallLogoutEndpoint = true)

    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(shouldCallLogoutEndpoint: Boolean) {
        // Not a forced logout; without a user token the customer reloads as null.
        customerRepository.endSession(false)
    }
}

typealias ScreenState = LogOutUseCase
