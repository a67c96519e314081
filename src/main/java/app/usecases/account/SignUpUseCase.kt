package app.usecases.account

import app.auth.AuthService
import app.network.call.CallResult
import de.quatadex.app.domain.models.AuthToken
import kotlinx.coroutines.flow.first
import repository.CustomerRepository

class SignUpUseCase(
    private val userRepository: CustomerRepository,
    private val authRepository: AuthService
) {

    /**
     * Returns the register result unchanged; after a successful register, only once a non-null
     * customer is emitted.
     */
    suspend fun execute(email: String, password: String): CallResult<AuthToken> =
        authRepository.register(email, password).also {
            // Waits until a customer has been emitted.
            if (it is CallResult.Success) userRepository.observeCustomer().first { customer -> customer != null }
        }

}
