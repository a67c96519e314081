/*
 * Builds SuggestionRepositoryImpl for Koin, typed as the implementation, from one dependency
 * resolved by inferred type.
 */
package app.di3

import app.data.repository.SuggestionRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, SuggestionRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SuggestionRepositoryImpl(p1.get())
}
