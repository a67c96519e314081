package de

import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CarCompatibilityViewModel.Params must be passed as the first parameter. A missing parameter or one
 * of another type fails resolution.
 */
val carCompatibilityViewModelDefinition: (Scope, ParametersHolder) -> CarCompatibilityViewModel = { scope, (params: CarCompatibilityViewModel.Params) ->
    CarCompatibilityViewModel(
        catalogRepository = scope.get(),
        userRepository = scope.get(),
        params = params,
    )
}
