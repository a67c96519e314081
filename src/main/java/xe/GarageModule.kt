/*
 * Registers the garage dependencies in a Koin module: three view models, a single shared
 * LocalVINStorage, and VIN and tracking use cases that are built fresh on each request. Two of the
 * view models take a GarageItemsListActivity.Request that the caller has to pass as an injection
 * parameter.
 */
package xe

import de.quatadex.app.features.garage.ui.GarageItemsListViewModel
import de.quatadex.app.features.garage.ui.GarageItemsListActivity
import de.quatadex.app.features.garage.ui.GarageMainViewModel
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tracking.TrackSingleItemEventUseCase
import vin.IsVINActiveUseCase
import vin.LocalVINStorage
import vin.RemoveVINNumberLocallyUseCase
import vin.SaveVINNumberLocallyUseCase
import vin.TrackVINActivatedUseCase

val garageModule = module {
    viewModel { GarageItemsListViewModel(get(), get()) }
    // The request is taken from the parameters supplied at injection time, so resolving this view
    // model without a Request parameter fails.
    viewModel { (request: GarageItemsListActivity.Request) ->
        GarageMainViewModel(get(), get(), request)
    }
    // Arguments are positional, so the request has to stay fourth. Each get() is resolved by its
    // parameter type.
    viewModel { (request: GarageItemsListActivity.Request) ->
        CustomerCarDetailsViewModel(get(), get(), get(), request, get(), get(), get(), get(), get(), get())
    }
    // What the car details view model needs besides the repositories.
    single { LocalVINStorage(get()) }
    // Factories give each consumer a new use case instance.
    factory { IsVINActiveUseCase(get()) }
    factory { SaveVINNumberLocallyUseCase(get()) }
    factory { RemoveVINNumberLocallyUseCase(get()) }
    factory { TrackVINActivatedUseCase(get()) }
    factory { TrackSingleItemEventUseCase(get()) }
}
