package de

import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.DisclaimerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DisclaimerViewModel.Params must be passed as the first parameter. The disclaimer use case is
 * resolved by type from the scope.
 */
val disclaimerViewModelDefinition: (Scope, ParametersHolder) -> DisclaimerViewModel = { scope, (params: DisclaimerViewModel.Params) ->
    DisclaimerViewModel(
        params = params,
        getDisclaimersUseCase = scope.get(),
    )
}
