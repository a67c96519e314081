/*
 * Constructs MainActivityViewModel for the Koin viewModel definition by resolving every
 * constructor argument from the given scope, and each scope.get() takes its type from the named
 * parameter it fills. A dependency with no binding in that scope makes get() throw when the view
 * model is created, so any new constructor parameter needs a matching definition.
 */
package app.di2

import de.quatadex.app.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainActivityViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainActivityViewModel {
        return MainActivityViewModel(catalogRepo = scope.get(), shoppingCartRepository = scope.get(),
            userRepository = scope.get(), settingsRepository = scope.get(),
            salesChannelsRepository = scope.get(), filterRepository = scope.get(),
            updateLogic = scope.get(), errorParser = scope.get(), getProductsFromWishlistUsecase = scope.get(),
            displayPushNotificationsPermissionUseCase = scope.get(), updatePushNotificationDialogViewCountUseCase = scope.get(),
            trackConsentOfNotificationsUseCase = scope.get(),
            filterInvalidCartEntries = scope.get(),
            initializeFacebookSdkUseCase = scope.get(),
            resourceProvider = scope.get(),
            getDeeplinkTargetUseCase = scope.get(),
            discountCodeErrorToErrorMessageMapper = scope.get()
        )
    }
}
