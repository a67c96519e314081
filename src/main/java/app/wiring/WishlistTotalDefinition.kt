/*
 * Registers one shared CustomerAddressUseCase built from the CustomerRepository binding.
 */
package app.wiring

import app.usecases.account.CustomerAddressUseCase
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistTotalDefinition = module {
    single {
        CustomerAddressUseCase(
                get<CustomerRepository>()
        )
    }
}
