/*
 * Builds a TokenInterceptor for Koin from the auth repository, the shared-preferences data source
 * and Moshi, all resolved by type from the scope.
 */
package app.di3

import app.network.TokenInterceptor
import mn.a_2
import org.koin.core.scope.Scope

object TokenInterceptorDefinition : Function2<Scope, a_2, TokenInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): TokenInterceptor {
        return TokenInterceptor(
            authRepository = scope.get(),
            sharedPrefDataSource = scope.get(),
            moshi = scope.get()
        )
    }
}
