package de

import catalogstate.CatalogStateCache
import catalogstate.CatalogStateHolder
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
import quantity.SharedQuantityUseCase
import quantity.SharedQuantityViewModel
import app.stores.StoresViewModel

/**
 * Each get() resolves by the type of the constructor parameter in its position, so adding or
 * removing a parameter means adding or removing a get() here.
 */
val viewModelModule = module {
    viewModel { SuggestionsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),get() , get() , get()) }
    viewModel { StoresViewModel(get(), get(), get(), get(), get()) }
    viewModel { SubCategoriesViewModel(get(), get()) }
    viewModel { ProductListViewModel2(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ProductDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),get(),get(),get(),get(), get(), get(), get(), get() ,get(), get(), get(), get() , get(),get() , get(), get() , get() , get() , get() , get() ) }
    viewModel { CarCompatibilityViewModel(get(), get()) }
    viewModel { OeNumbersViewModel(get()) }
    viewModel { DisclaimerViewModel(get()) }
    viewModel { SurveyViewModel(get()) }
    // A factory builds a new instance on every request instead of one held by the screen's
    // ViewModel store.
    factory { GarleLioListViewModel(get()) }
    // Definitions shared between screens that edit the same product quantity
    scope(named("sharedQuantityScope")) {
        // Only one instance exists per open "sharedQuantityScope", so every screen resolving from
        // that scope shares its quantity state.
        scoped {
            SharedQuantityUseCase(
                get(),
                get(),
                get()
            )
        }
        // Declared inside the scope so its get() receives the scoped use case. Resolving it
        // outside that scope fails.
        viewModel { SharedQuantityViewModel(get()) }
    }
    viewModel { FiltersViewModel(get()) }
    // Singletons keep catalog state for the whole process, shared by every view model that injects
    // them.
    single { CatalogStateHolder() }
    single { CatalogStateCache() }
}
