package app.di3

import api.StoresApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoresApiDefinition : Function2<Scope, ParametersHolder, StoresApi> {
    /**
     * Builds StoresApi from the unqualified Retrofit, not the "RX"-qualified one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>().create(StoresApi::class.java)

}
