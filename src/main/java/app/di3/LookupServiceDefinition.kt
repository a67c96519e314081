/*
 * Builds PrefsRepositoryImpl for Koin, returned as the implementation type, from one dependency
 * resolved by inferred type.
 */
package app.di3

import app.data.repository.PrefsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LookupServiceDefinition : Function2<Scope, ParametersHolder, PrefsRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): PrefsRepositoryImpl {
        return PrefsRepositoryImpl(scope.get())
    }
}
