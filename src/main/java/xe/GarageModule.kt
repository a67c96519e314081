package xe

import de.quatadex.app.features.garage.ui.GarageItemsListActivity
import de.quatadex.app.features.garage.ui.GarageItemsListViewModel
import de.quatadex.app.features.garage.ui.GarageMainViewModel
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val garageModule = module {
    viewModel { GarageItemsListViewModel(get(), get()) }
    // Both view models take the request as a runtime parameter, so callers must supply it with
    // parametersOf when resolving them.
    viewModel { (request: GarageItemsListActivity.Request) ->
        GarageMainViewModel(get(), get(), request)
    }
    viewModel { (request: GarageItemsListActivity.Request) ->
        CustomerCarDetailsViewModel(get(), get(), get(), request, get(), get(), get(), get(), get(), get())
    }
}
