/*
 * Pairs product details with the customer id and an optional selected car.
 */
package app.ui.listeners

import de.quatadex.app.domain.models.refactor.car.Car

data class TrackingUiModel(
    val selectedCar: Car?,
    val customerId: String,
    val productDetailsUiModel: ProductDetailsUiModel
)
