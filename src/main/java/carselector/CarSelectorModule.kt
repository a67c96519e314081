package carselector

import app.garage.GarageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The car list view model GarageMainActivity and GarageKbaSelectListDialogFragment ask for.
 */
val carSelectorModule = module {
    viewModel { GarageViewModel() }
}
