/*
 * Returns customer service data, using getCustomerServiceInfo only when isGuest is true; false and
 * null both use getCustomerService.
 */
package app.usecases

import de.quatadex.app.domain.models.CustomerServiceData
import repository.CustomerRepository

class GetCustomerServiceDataUseCase(private val userRepository: CustomerRepository) {

    fun getCustomerServiceData(isGuest: Boolean? = false): CustomerServiceData =
        if (isGuest == true) userRepository.getCustomerServiceInfo() else userRepository.getCustomerService()
}
