/*
 * Serves the car catalog by fetching manufacturers, models and cars from the cars API on the IO
 * dispatcher and keeping them in memory. Manufacturers sit in one list field, while models and
 * cars sit in LRU caches keyed by manufacturer id and car id. Each car DTO is turned into a Car by
 * resolving its manufacturer and then its model through these cached lookups, so an uncached car
 * can cost up to two extra API calls. Cars returned by searches are written into the car cache
 * too, so a later getCar for them skips the network.
 */
package app.data.repository

import android.util.LruCache
import api.CarsApi
import app.api.safecall.safeApiCall
import app.network.call.CallResult
import app.network.call.await
import app.network.call.getOrNull
import de.quatadex.app.domain.clean.dto.car.CarDto
import de.quatadex.app.domain.clean.mappers.car.fromDTO.MapperCarDtoToModel
import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.Manufacturer
import de.quatadex.app.domain.models.ManufacturerDto
import de.quatadex.app.domain.models.ManufacturerModel
import de.quatadex.app.domain.models.map
import de.quatadex.app.domain.models.refactor.car.Car
import errors.ErrorParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.AppSettingsStore
import repository.CarCatalogRepository

class CarDataRepositoryImpl(
    private val carsApi: CarsApi,
    private val settingsRepository: AppSettingsStore,
    private val errorParser: ErrorParser
) : CarCatalogRepository {
    /**
     * Null until the first successful getManufacturers call and never refreshed after it; an empty
     * list is kept as well, since only null causes a fetch.
     */
    private var cachedManufacturers: List<Manufacturer>? = null

    /**
     * Holds at most 20 entries, each being one manufacturer's whole model list, because sizeOf is
     * not overridden.
     */
    private val modelsCache = LruCache<String, List<ManufacturerModel>>(20)

    private val carsCache = LruCache<String, Car>(20)

    private suspend fun findManufacturer(id: String) =
        getManufacturers().find { it.id == id }

    private suspend fun findModel(manufacturerId: String, modelId: String) =
        getManufacturerModels(manufacturerId).find { it.id == modelId }

    override suspend fun getManufacturerModels(manufacturerId: String): List<ManufacturerModel> =
        withContext(Dispatchers.IO) {
            val cachedModels = modelsCache[manufacturerId]

            // A list is stored only after getModels returns, so a failed call leaves no entry and
            // the next call retries.
            if (cachedModels != null) return@withContext cachedModels

            carsApi.getModels(manufacturerId).map { it.map() }.also { modelsCache.put(manufacturerId, it) }
        }

    override suspend fun getCar(carId: String): Car = withContext(Dispatchers.IO) {
        val cachedCar = carsCache[carId]

        if (cachedCar != null) return@withContext cachedCar

        carsApi.getCarById(carId).let {
            // The model is looked up only after the manufacturer resolves: a null manufacturerId,
            // or one absent from the list, gives a null model even when the DTO has a modelId.
            val manufacturer = it.manufacturerId?.let { id -> findManufacturer(id) }
            val model = if (manufacturer != null && it.modelId != null) findModel(
                manufacturer.id,
                it.modelId
            ) else null
            MapperCarDtoToModel.map(it, manufacturer, model)
        }.also { carsCache.put(it.id, it) }
    }

    override suspend fun getManufacturers(): List<Manufacturer> = withContext(Dispatchers.IO) {
        cachedManufacturers?.let { return@withContext it }
        carsApi.getManufacturers().map(ManufacturerDto::map).also { cachedManufacturers = it }
    }

    override suspend fun getCarIdentMethod(): AppSettings.UserSettings.CarIdentMethod? = withContext(Dispatchers.IO) {
        // Null when no settings are stored or they have no user settings; only the method for type
        // "KBA" is requested.
        settingsRepository.getSettings()?.userSettings?.getCarIdentMethodForType("KBA")
    }

    override suspend fun searchCars(kbaNumberStart: String, kbaNumberEnd: String) =
        withContext(Dispatchers.IO) {
            // Every car in the result is cached, so a result longer than 20 pushes all earlier
            // cars out of carsCache.
            return@withContext carsApi.getCarsByKba(kbaNumberStart, kbaNumberEnd).map {
                val manufacturer = it.manufacturerId?.let { id -> findManufacturer(id) }
                val model = if (manufacturer != null && it.modelId != null) findModel(
                    manufacturer.id,
                    it.modelId
                ) else null
                MapperCarDtoToModel.map(it, manufacturer, model)
            }.also { cars -> cars.forEach { car -> carsCache.put(car.id, car) } }
        }

    override suspend fun getCarsByQuery(manufacturerId: String, query: String): List<Car> {
        // Unlike the other lookups, this one goes through safeApiCall and does not switch to
        // Dispatchers.IO.
        val result = safeApiCall(errorParser) {
            carsApi.getCarsByManufacturerAndModel(manufacturerId, query).map {
                val manufacturer = it.manufacturerId?.let { id -> findManufacturer(id) }
                val model = if (manufacturer != null && it.modelId != null) findModel(
                    manufacturer.id,
                    it.modelId
                ) else null
                MapperCarDtoToModel.map(it, manufacturer, model)
            }.also { cars -> cars.forEach { car -> carsCache.put(car.id, car) } }
        }
        // A failed call and an empty match both give an empty list.
        return result.getOrNull() ?: listOf()
    }

    /**
     * Neither cached nor mapped; await with an identity transform returns the DTO wrapped in
     * CallResult.
     */
    override suspend fun getCarDetails(numberType: String): CallResult<CarDto> =
        carsApi.getCarDetails(numberType).await { it }
}
