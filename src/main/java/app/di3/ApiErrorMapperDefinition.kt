/*
 * Builds an ApiErrorMapper for Koin, resolving moshi and logger by type from the scope; a missing
 * registration makes creation throw.
 */
package app.di3

import app.error.ApiErrorMapper
import mn.a_2
import org.koin.core.scope.Scope

object ApiErrorMapperDefinition : Function2<Scope, a_2, ApiErrorMapper> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ApiErrorMapper {
        return ApiErrorMapper(
            moshi = scope.get(),
            logger = scope.get()
        )
    }
}
