package app.usecases.account

import de.quatadex.app.domain.models.refactor.Customer
import repository.CustomerRepository

/**
 * The customer held by the repository; null for a guest.
 */
class GetCurrentCustomerUseCase(private val customerRepository: CustomerRepository) {
    operator fun invoke(): Customer? = customerRepository.getCurrentCustomer()

    fun execute(): Customer? = invoke()

    fun getCurrentCustomer(): Customer? = invoke()
}
