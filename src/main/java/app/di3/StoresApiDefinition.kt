package app.di3

import api.StoresApi
import app.network.coroutines.RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object StoresApiDefinition : Function2<Scope, ParametersHolder, StoresApi> {
    /**
     * Builds StoresApi from the unqualified RetrofitClient, not the "RX"-qualified one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<RetrofitClient>().create(StoresApi::class.java)

}
