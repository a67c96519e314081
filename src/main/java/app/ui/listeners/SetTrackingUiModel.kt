/*
 * Resolves the car behind a product's garage entry and publishes a TrackingUiModel to the view
 * model's tracking LiveData, together with the session user id and the product details. The car
 * comes from the car id when that is set, otherwise from a manufacturer and model query, and
 * otherwise stays null.
 */
package app.ui.listeners

import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class SetTrackingUiModel(
    private val productDetailsUiModel: ProductDetailsUiModel,
    private val viewModel: ProductDetailsViewModel
) {

    suspend operator fun invoke() {
        // Any failure while resolving the car or publishing the model is ignored.
        runCatching {
            val carId = productDetailsUiModel.garageEntry?.carId

            val selectedCar = if (carId != null) {
                viewModel.carCatalogRepository.getCar(carId)
            } else if (productDetailsUiModel.garageEntry?.manufacturerId != null && productDetailsUiModel.garageEntry?.modelId != null) {
                // This inner catch turns a failed query, or no matching car, into a null car, so
                // the model is still published.
                runCatching {
                    viewModel.carCatalogRepository.getCarsByQuery(
                        manufacturerId = productDetailsUiModel.garageEntry?.manufacturerId!!,
                        modelId = productDetailsUiModel.garageEntry?.modelId!!,
                    ).first { car -> car.id == carId }
                }.getOrNull()
            } else {
                null
            }

            viewModel.trackingUiModelLiveData.value = TrackingUiModel(
                selectedCar = selectedCar,
                customerId = viewModel.userSession.getUserId(),
                productDetailsUiModel = productDetailsUiModel
            )
        }
    }
}
