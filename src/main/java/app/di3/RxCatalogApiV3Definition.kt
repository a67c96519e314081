package app.di3

import api.CatalogApiV3
import app.network.coroutines.RetrofitClient
import app.ui.UiUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object RxCatalogApiV3Definition : Function2<Scope, ParametersHolder, CatalogApiV3> {
    /**
     * Uses the "RX"-qualified RetrofitClient, the same one RxCatalogApiDefinition uses, not the
     * default.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<RetrofitClient>(UiUtils.createTextSpan("RX")).create(CatalogApiV3::class.java)

}
