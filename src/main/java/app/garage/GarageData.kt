/*
 * Holds one optional Car in a data class, so equality compares the car.
 */
package app.garage

import de.quatadex.app.domain.models.refactor.car.Car

data class GarageData(val car: Car?)
