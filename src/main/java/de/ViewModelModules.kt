package de

import app.catalog.categories.SubCategoriesViewModel
import de.quatadex.app.features.catalog.ui.dashboard.DashboardViewModel
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityViewModel
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.DisclaimerViewModel
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.OeNumbersViewModel
import de.quatadex.app.features.catalog.ui.productslist.filter.FiltersViewModel
import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel
import de.quatadex.corex.presentation.custom.garlelio.GarleLioListViewModel
import de.quatadex.corex.presentation.custom.survey.SurveyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.productlist.ProductListViewModel2
import app.stores.StoresViewModel

/**
 * Each definition builds its view model with the arguments its constructor takes; the screen's
 * parametersOf values are read by the definition, not looked up with get().
 */
val viewModelModule = module {
    viewModel(definition = suggestionsViewModelDefinition)
    viewModel(definition = dashboardViewModelDefinition)
    viewModel(definition = catalogViewModelDefinition)
    viewModel(definition = categoryViewModelDefinition)
    viewModel(definition = productListViewModelDefinition)
    viewModel(definition = productDetailsViewModelDefinition)
    viewModel(definition = carCompatibilityViewModelDefinition)
    viewModel(definition = oENumbersViewModelDefinition)
    viewModel(definition = disclaimerViewModelDefinition)
    viewModel(definition = surveyViewModelDefinition)
    // A factory builds a new instance on every request instead of one held by the screen's
    // ViewModel store.
    factory(definition = ralraVikListViewModelDefinition)
    /* PENDING(appkoin): out until the view models compile
    // Definitions shared between screens that edit the same product quantity. Only one instance
    // exists per open "sharedQuantityScope", so every screen resolving from that scope shares it.
    scope(named("sharedQuantityScope"), scopeRegistrationDefinition)
    */
    viewModel(definition = filtersViewModelDefinition)
}
