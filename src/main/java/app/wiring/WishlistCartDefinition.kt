/*
 * Registers one shared UserFlagUseCase built from the CustomerRepository binding, which the
 * wishlist view model injects.
 */
package app.wiring

import app.usecases.UserFlagUseCase
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistCartDefinition = module {
    single {
        UserFlagUseCase(
                get<CustomerRepository>()
        )
    }
}
