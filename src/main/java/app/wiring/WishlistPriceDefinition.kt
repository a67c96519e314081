package app.wiring

import app.usecases.account.ProductBannerRepository
import org.koin.dsl.module
import repository.CustomerRepository

internal val wishlistPriceDefinition = module {
    // One shared ProductBannerRepository, built from the CustomerRepository binding.
    single {
        ProductBannerRepository(
                get<CustomerRepository>()
        )
    }
}
