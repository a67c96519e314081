package app.di3

import api.CatalogApiV3
import retrofit2.Retrofit
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RxCatalogApiV3Definition : Function2<Scope, ParametersHolder, CatalogApiV3> {
    /**
     * Uses the "RX"-qualified Retrofit, the same one RxCatalogApiDefinition uses, not the
     * default.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>(named("RX")).create(CatalogApiV3::class.java)

}
