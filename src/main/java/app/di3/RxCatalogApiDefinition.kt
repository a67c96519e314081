package app.di3

import api.CatalogApi
import retrofit2.Retrofit
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RxCatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {
    /**
     * Uses the Retrofit registered under the qualifier named("RX"),
     * not the default.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>(named("RX")).create(CatalogApi::class.java)

}
