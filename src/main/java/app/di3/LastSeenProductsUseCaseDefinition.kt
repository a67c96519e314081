/*
 * Builds LastSeenProductsRepositoryImpl over the LastSeenProductsCache binding; if that cache is
 * registered as a single, every repository instance shares the same cache object.
 */
package app.di3

import app.data.repository.LastSeenProductsRepositoryImpl
import de.quatadex.app.domain.models.LastSeenProductsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LastSeenProductsUseCaseDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    LastSeenProductsRepositoryImpl(
        lastSeenProductsCache = it.get(LastSeenProductsCache::class, null, null) as LastSeenProductsCache
    )
}
