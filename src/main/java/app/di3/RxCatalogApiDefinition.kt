package app.di3

import api.CatalogApi
import app.network.coroutines.RetrofitClient
import app.ui.UiUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object RxCatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {
    /**
     * Uses the RetrofitClient registered under the qualifier from UiUtils.createTextSpan("RX"),
     * not the default.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<RetrofitClient>(UiUtils.createTextSpan("RX")).create(CatalogApi::class.java)

}
