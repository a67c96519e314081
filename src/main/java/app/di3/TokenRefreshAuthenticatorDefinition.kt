/*
 * Builds TokenRefreshAuthenticator for Koin with the same three scope lookups as
 * TokenInterceptorDefinition, so both rely on the same bindings being registered beforehand.
 */
package app.di3

import app.network.TokenRefreshAuthenticator
import mn.a_2
import org.koin.core.scope.Scope

object TokenRefreshAuthenticatorDefinition : Function2<Scope, a_2, TokenRefreshAuthenticator> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): TokenRefreshAuthenticator {
        return TokenRefreshAuthenticator(
            authRepository = scope.get(),
            sharedPrefDataSource = scope.get(),
            moshi = scope.get()
        )
    }
}
