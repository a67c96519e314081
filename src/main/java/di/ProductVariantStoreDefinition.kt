/*
 * Builds ProductVariantStore with the ProductVariantRepository resolved unqualified from the
 * calling Koin scope. Each invocation constructs a new store instance.
 */
package di

import domain.ProductVariantRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.ProductVariantStore

internal object ProductVariantStoreDefinition : (Scope, ParametersHolder) -> ProductVariantStore {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductVariantStore {
        return ProductVariantStore(
            scope.get<ProductVariantRepository>(null, null)
        )
    }
}
