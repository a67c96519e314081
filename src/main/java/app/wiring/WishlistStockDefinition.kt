package app.wiring

import app.usecases.account.ProductPromotionRepository
import org.koin.dsl.module
import repository.UserPreferences

internal val wishlistStockDefinition = module {
    // One shared ProductPromotionRepository, built from the UserPreferences binding.
    single {
        ProductPromotionRepository(
                get<UserPreferences>()
        )
    }
}
