package app.di3

import api.FilterApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FilterApiDefinition : Function2<Scope, ParametersHolder, FilterApi> {
    /**
     * Builds FilterApi from the unqualified Retrofit, not the "RX"-qualified one.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>().create(FilterApi::class.java)

}
