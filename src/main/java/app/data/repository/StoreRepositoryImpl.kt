/*
 * Caches the warehouse list as a time-stamped StoresData JSON string through UserPreferences and
 * serves it while it is under ten minutes old. getWarehouses reads the string from
 * getCustomerNumber, decodes it with a Moshi adapter, and either returns the stored list or calls
 * getStoresFromApi. getStoresFromApi fetches the list, stamps it with the current time, encodes it
 * and writes it via setCountry. When the fetch fails, it returns any decodable stored list instead
 * of the error.
 */
package app.data.repository

import api.StoresApi
import app.network.call.CallResult
import app.network.call.await
import com.squareup.moshi.Moshi
import de.quatadex.app.domain.models.StoresData
import de.quatadex.app.domain.models.WarehouseDto
import repository.ShippingRepository
import repository.UserPreferences

class StoreRepositoryImpl(
    private val storesApi: StoresApi,
    private val prefData: UserPreferences,
    private val moshi: Moshi
) : ShippingRepository {

    override suspend fun refreshWarehouses() {
        //refresh only if no data
        if (prefData.getCustomerNumber() == null) {
            getStoresFromApi()
        }
    }

    override suspend fun getWarehouses(): CallResult<List<WarehouseDto>> {
        val adapter = moshi.adapter(StoresData::class.java)
        val storesInStorage = prefData.getCustomerNumber()
        return if (storesInStorage != null) {
            // If decoding yields null, the cache is skipped and the API is asked instead.
            val storesFromStorage = adapter.fromJson(storesInStorage) ?: return getStoresFromApi()
            val lastDate = storesFromStorage.time
            val stores = storesFromStorage.warehouseDto
            // 10 * 60 * 1000 is ten minutes in milliseconds, so a list stamped at 1,000,000 stays
            // fresh until the clock passes 1,600,000.
            if (lastDate > System.currentTimeMillis() - 10 * 60 * 1000) {
                //not old. return cached values
                CallResult.Success(stores)
            } else {
                getStoresFromApi()
            }
        } else {
            getStoresFromApi()
        }

    }

    private suspend fun getStoresFromApi(): CallResult<List<WarehouseDto>> {
        val adapter = moshi.adapter(StoresData::class.java)
        return when (val result = storesApi.getStores().await { it }) {
            is CallResult.Success -> {
                // The stamp is taken when the response arrives, so the ten-minute window in
                // getWarehouses counts from this write.
                val data = StoresData(System.currentTimeMillis(), result.value)
                adapter.toJson(data).let {
                    prefData.setCountry(it)
                }
                result
            }
            else -> {
                //if failed and data in cache. Return cached data
                val oldStoresInStorage = prefData.getCustomerNumber()
                if (oldStoresInStorage != null) {
                    // A stored string that decodes to null leaves the original failure result in
                    // place.
                    val storesFromStorage = adapter.fromJson(oldStoresInStorage) ?: return result
                    CallResult.Success(storesFromStorage.warehouseDto)
                } else {
                    result
                }
            }
        }
    }
}
