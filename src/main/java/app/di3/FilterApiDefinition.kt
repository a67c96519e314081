package app.di3

import api.FilterApi
import app.network.coroutines.RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object FilterApiDefinition : Function2<Scope, ParametersHolder, FilterApi> {
    /**
     * Builds FilterApi from the unqualified RetrofitClient, not the "RX"-qualified one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<RetrofitClient>().create(FilterApi::class.java)

}
