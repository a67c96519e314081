package app.wiring

import app.usecases.account.ProductPromotionRepository
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistStockDefinition = module {
    // One shared ProductPromotionRepository, built from the CustomerRepository binding.
    single {
        ProductPromotionRepository(
                get<CustomerRepository>()
        )
    }
}
