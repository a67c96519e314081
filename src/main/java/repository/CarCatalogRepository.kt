/*
 * Contract for suspending car-catalog lookups: manufacturers and their models, car search by query
 * or by manufacturer and zip, and single cars by id. It also gives the identification method from
 * the user settings. Only getCarDetails wraps its answer in CallResult.
 */
package repository

import app.network.call.CallResult
import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.refactor.car.Car

interface CarCatalogRepository {

    suspend fun getManufacturers(): List<Manufacturer>

    suspend fun getManufacturerModels(engineManufacturerId: String): List<ManufacturerModel>

    /**
     * The result is nullable, so callers must handle a missing method.
     */
    suspend fun getCarIdentMethod(): AppSettings.UserSettings.CarIdentMethod?

    suspend fun getCarDetails(customerCarId: String): CallResult<CarDto>

    suspend fun getCarsByQuery(
        queryUppercase: String,
        resetOldCarQuery: String
    ): List<Car>

    suspend fun searchCars(
        engineManufacturerId: String,
        zip: String
    ): List<Car>

    /**
     * Nullable result: callers must handle null for an id.
     */
    suspend fun getCar(id: String): Car?
}
