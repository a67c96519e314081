/*
 * Creates a LastSeenProductsCache through its no-argument constructor, needing nothing from the
 * Koin scope.
 */
package app.di3

import de.quatadex.app.domain.models.LastSeenProductsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LastSeenProductsCacheDefinition =
    { it: Scope, parametersHolder: ParametersHolder -> LastSeenProductsCache() }
