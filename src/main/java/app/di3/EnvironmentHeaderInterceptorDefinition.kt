package app.di3

import app.data.repository.SalesChannelsRepositoryImpl
import app.network.EnvironmentHeaderInterceptor
import app.common.ui.GarageActions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnvironmentHeaderInterceptorDefinition : Function2<Scope, ParametersHolder, EnvironmentHeaderInterceptor> {
    /**
     * The sales channel is passed as a function reference, so it is read when invoked, not here.
     * The application context must implement GarageActions, or the cast throws
     * ClassCastException.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = EnvironmentHeaderInterceptor(
        getSelectedEnvironmentUseCase = scope.get(),
        salesChannelProvider = SalesChannelsRepositoryImpl.Companion::getSalesChannel,
        deviceInfoProvider = scope.androidContext().applicationContext as GarageActions,
    )

}
