package app.di2

import de.quatadex.app.MainActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. Every argument is resolved from the scope by its declared type, and scope.get()
 * throws when one has no definition. parametersHolder is never read, so parameters passed at
 * injection have no effect.
 */
object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainActivityViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainActivityViewModel {
        return MainActivityViewModel(productRepository = scope.get(), cartRepository = scope.get(),
            customerRepository = scope.get(), settingsStore = scope.get(),
            tokenRepository = scope.get(), filterRepository = scope.get(),
            appUpdateLogic = scope.get(), errorParser = scope.get(), imageStore = scope.get(),
            userRepositoryHolder = scope.get(), userRepositoryCarrier = scope.get(),
            trackConsentOfNotificationsUseCase = scope.get(),
            filterAndDeleteInvalidCartEntriesUseCase = scope.get(),
            appInitializer = scope.get(),
            resourceProvider = scope.get(),
            oneShotMessages = scope.get(),
            loadingState = scope.get()
        )
    }
}
