/*
 * Registers one shared CustomerDataUseCase built from the CustomerRepository binding.
 */
package app.wiring

import app.usecases.account.CustomerDataUseCase
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistShippingDefinition = module {
    single {
        CustomerDataUseCase(
                get<CustomerRepository>()
        )
    }
}
