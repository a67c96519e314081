package app.wiring

import app.usecases.account.ProductBannerRepository
import org.koin.dsl.module
import repository.UserPreferences

internal val wishlistPriceDefinition = module {
    // One shared ProductBannerRepository, built from the UserPreferences binding.
    single {
        ProductBannerRepository(
                get<UserPreferences>()
        )
    }
}
