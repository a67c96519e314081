package app.di3

import app.data.repository.SalesChannelsRepositoryImpl
import app.network.EnvironmentHeaderInterceptor
import app.util.BuildValuesProvider
import navigation.NavigationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object EnvironmentHeaderInterceptorDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * The sales channel is passed as a function reference, so it is read when invoked, not here.
     * The application context must implement BuildValuesProvider, or the cast throws
     * ClassCastException.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EnvironmentHeaderInterceptor(
        environmentProvider = scope.get(),
        salesChannelProvider = SalesChannelsRepositoryImpl.Companion::getSalesChannel,
        buildValuesProvider = NavigationHelper.getContext(scope).applicationContext as BuildValuesProvider,
    )

}
