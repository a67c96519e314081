package app.garage

import app.common.ui.Resource
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.SectionItem
import de.quatadex.app.domain.models.refactor.car.Car
import de.quatadex.app.features.garage.ui.GarageMainViewModel

// Loads the cars for the given ids, grouped by fuel type, and publishes the cars or the parsed error.
suspend fun updateCarListWithKba(viewModel: GarageMainViewModel, manufacturerId:String?, modelId:String?){
    // Loading is posted before the search starts, and a later result or failure replaces it.
    viewModel.garageListState.postValue(Resource.Loading())
    try {
        // The !! throws on a null id, and that ends in Failure like any repository error.
        val cars: List<Car> = viewModel.carRepository.searchCars(manufacturerId!!, modelId!!)
        val grouped: Map<String, List<Car>> = cars.groupBy { it.fuelType }
        (grouped.keys.mapIndexed { index, s ->
            val items: List<GarageListItem> = grouped[s]?.toList() ?: mutableListOf()
            items.toMutableList().apply {
                // Each fuel-type group is headed by a SectionItem whose id is its group index, for
                // example "0" for the first fuel type.
                this.add(0, SectionItem(index.toString(), s))
            }
        }
            .flatten()
            .filterIsInstance<Car>()
            .let { viewModel.garageListState.postValue(Resource.Success(it)) })
    } catch (throwable: Throwable) {
        viewModel.garageListState.postValue(Resource.Failure(viewModel.errorParser.parse(throwable)))
    }
}
