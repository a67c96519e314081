package de

import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.OeNumbersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * OeNumbersViewModel.Args must be passed as the first parameter. Only the product use case comes
 * from the scope.
 */
val oENumbersViewModelDefinition: (Scope, ParametersHolder) -> OeNumbersViewModel = { scope, (params: OeNumbersViewModel.Args) ->
    OeNumbersViewModel(
        args = params,
        getProductUseCase = scope.get(),
    )
}
