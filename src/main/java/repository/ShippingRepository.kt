/*
 * Contract for warehouse data: a CallResult-wrapped fetch and a refresh declared to throw
 * IOException.
 */
package repository

import app.network.call.CallResult
import de.quatadex.app.domain.models.WarehouseDto
import java.io.IOException

interface ShippingRepository {

    suspend fun getWarehouses(): CallResult<List<WarehouseDto>?>

    @Throws(IOException::class)
    suspend fun refreshWarehouses(): Unit
}
