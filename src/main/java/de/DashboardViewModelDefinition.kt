package de

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This takes no parameters. All twelve dependencies come from the scope by type, and the named
 * arguments make their order irrelevant. Each one must be registered, or building this ViewModel
 * fails.
 */
val dashboardViewModelDefinition: (Scope, ParametersHolder) -> DashboardViewModel = { scope, _ ->
    DashboardViewModel(
        currentEnvironmentProvider = scope.get(),
        getDashboardCategoriesUseCase = scope.get(),
        getPromotionsUseCase = scope.get(),
        addDiscountToCartUseCase = scope.get(),
        observeCartUseCase = scope.get(),
        resourceProvider = scope.get(),
        customerRepository = scope.get(),
        cartRepository = scope.get(),
        analyticsTrackers = scope.get(),
        clearCartUseCase = scope.get(),
        productBannerRepository = scope.get(),
        productPromotionRepository = scope.get(),
    )
}
