/*
 * Creates the SuggestionApi Retrofit service from the unqualified Retrofit in the Koin scope, and
 * ignores the parameters holder.
 */
package app.di3

import api.SuggestionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ApiFactoryDefinition : Function2<Scope, ParametersHolder, SuggestionApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        p1.get<Retrofit>().create(SuggestionApi::class.java)
}
