package app.di3

import api.SalesChannelsApi
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SalesChannelsApiDefinition : Function2<Scope, ParametersHolder, SalesChannelsApi> {
    /**
     * Builds SalesChannelsApi from the default Retrofit; no qualifier is passed to get.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>().create(SalesChannelsApi::class.java)

}
