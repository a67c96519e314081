/*
 * Registers one shared WishListStatusUseCase built from the WishListRepository binding.
 */
package app.wiring

import app.usecases.account.WishListStatusUseCase
import org.koin.dsl.module
import repository.WishListRepository

internal val wishlistDiscountDefinition = module {
    single {
        WishListStatusUseCase(
                get<WishListRepository>()
        )
    }
}
