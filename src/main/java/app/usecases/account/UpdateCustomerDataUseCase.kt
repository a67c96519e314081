package app.usecases.account

import app.network.call.CallResult
import de.quatadex.app.domain.models.CustomerDto
import de.quatadex.app.domain.models.refactor.Gender
import de.quatadex.app.domain.models.refactor.Salutation
import repository.CustomerRepository

/**
 * Saves the personal data form (names, e-mail, gender, birth date, phone) to the customer.
 */
class UpdateCustomerDataUseCase(private val customerRepository: CustomerRepository) {

    data class Params(
        val firstName: String,
        val lastName: String,
        val email: String,
        val gender: Gender,
        val birthday: String,
        val phone: String
    )

    suspend fun safeRun(params: Params): CallResult<Unit> = customerRepository.updateCustomer(
        CustomerDto(
            email = params.email,
            firstName = params.firstName,
            lastName = params.lastName,
            salutation = when (params.gender) {
                Gender.MALE -> Salutation.KEY_SALUTATION_MALE.value
                Gender.FEMALE -> Salutation.KEY_SALUTATION_FEMALE.value
                Gender.NOT_DEFINED -> null
            },
            dateOfBirth = params.birthday,
            phoneNumber = params.phone,
            customerDataHubId = null,
            company = null
        )
    )
}

typealias ResourceLoader = UpdateCustomerDataUseCase
