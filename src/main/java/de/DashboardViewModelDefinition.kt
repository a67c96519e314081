/*
 * Builds the DashboardViewModel from twelve collaborators, each resolved from the scope by its
 * constructor parameter type, and uses no caller parameters.
 */
package de

import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kept internal to this module, and any collaborator without a scope definition fails resolution
 * only when the ViewModel is requested.
 */
internal val dashboardViewModelDefinition: (Scope, ParametersHolder) -> DashboardViewModel = { scope, _ ->
    DashboardViewModel(
        getSelectedEnvironmentUseCase = scope.get(),
        getDashboardCategoriesUseCase = scope.get(),
        getPromotionsUseCase = scope.get(),
        addDiscountToCartUseCase = scope.get(),
        observeCartUseCase = scope.get(),
        resourceProvider = scope.get(),
        userRepository = scope.get(),
        shoppingCartRepository = scope.get(),
        trackItemUseCase = scope.get(),
        refreshCartUseCase = scope.get(),
        interactWithForceLogoutBanner = scope.get(),
        observerIfUserWasForcedToLogOutUseCase = scope.get(),
    )
}
