package de

import de.quatadex.app.ProductlistParcel
import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Note: This ViewModel requires ProductlistParcel and a Boolean parameter
val filtersViewModelDefinition: (Scope, ParametersHolder) -> FiltersViewModel = { scope, (params: ProductlistParcel, primaryFiltersOnly: Boolean) ->
    FiltersViewModel(params, primaryFiltersOnly, scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
