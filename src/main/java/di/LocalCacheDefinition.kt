/*
 * Creates a new LocalCache with no constructor arguments each time Koin invokes this definition.
 */
package di

import cache.LocalCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalCacheDefinition : (Scope, ParametersHolder) -> LocalCache {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalCache {
        return LocalCache()
    }
}
