package de

import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.OeNumbersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * OeNumbersViewModel.Params must be passed as the first parameter. Only the product use case comes
 * from the scope.
 */
val oENumbersViewModelDefinition: (Scope, ParametersHolder) -> OeNumbersViewModel = { scope, (params: OeNumbersViewModel.Params) ->
    OeNumbersViewModel(
        params = params,
        getProductUseCase = scope.get(),
    )
}
