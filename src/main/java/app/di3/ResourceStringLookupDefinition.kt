/*
 * Builds ResourceStringLookup for Koin from a user repository and an error parser, resolving both
 * by type from the same scope.
 */
package app.di3

import app.usecases.account.ResourceStringLookup
import mn.a_2
import org.koin.core.scope.Scope

object ResourceStringLookupDefinition : Function2<Scope, a_2, ResourceStringLookup> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ResourceStringLookup {
        return ResourceStringLookup(
            userRepository = scope.get(),
            errorParser = scope.get()
        )
    }
}
