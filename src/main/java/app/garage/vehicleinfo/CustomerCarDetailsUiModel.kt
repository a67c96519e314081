/*
 * Pairs an optional customer car with its garage data for the car-details UI.
 */
package app.garage.vehicleinfo

import app.garage.GarageData
import de.quatadex.app.domain.models.refactor.car.CustomerCar

data class CustomerCarDetailsUiModel(
    val customerCar: CustomerCar?,
    val garageData: GarageData
)
