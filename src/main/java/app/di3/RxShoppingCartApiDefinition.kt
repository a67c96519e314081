package app.di3

import api.ShoppingCartApi
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RxShoppingCartApiDefinition : Function2<Scope, ParametersHolder, ShoppingCartApi> {
    /**
     * Builds ShoppingCartApi from the "RX"-qualified Retrofit, whose call adapter maps errors.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = scope.get<Retrofit>(named("RX")).create(ShoppingCartApi::class.java)
}
