/*
 * Registers one shared UpdateCustomerUseCase built from the CustomerRepository binding.
 */
package app.wiring

import app.usecases.UpdateCustomerUseCase
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistOfferDefinition = module {
    single {
        UpdateCustomerUseCase(
                get<CustomerRepository>()
        )
    }
}
