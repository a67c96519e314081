/*
 * Builds a SubCategoriesViewModel from three repositories resolved from the scope and a
 * CategoryParcel supplied by the caller.
 */
package de

import de.quatadex.app.CategoryParcel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.catalog.categories.SubCategoriesViewModel

/**
 * The CategoryParcel must be passed as the first parameter, and a missing one fails resolution.
 */
val categoryViewModelDefinition: (Scope, ParametersHolder) -> SubCategoriesViewModel = { scope, (params: CategoryParcel) ->
    SubCategoriesViewModel(
        catalogRepository = scope.get(),
        userRepository = scope.get(),
        carDataRepository = scope.get(),
        params = params,
    )
}
