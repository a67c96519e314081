package app.di3

import api.SalesChannelsApi
import app.network.coroutines.RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object SalesChannelsApiDefinition : Function2<Scope, ParametersHolder, SalesChannelsApi> {
    /**
     * Builds SalesChannelsApi from the default RetrofitClient; no qualifier is passed to get.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<RetrofitClient>().create(SalesChannelsApi::class.java)

}
