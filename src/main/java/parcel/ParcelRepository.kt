/*
 * Declares the repository contract for loading an order's parcels as a CallResult.
 */
package parcel

import app.network.call.CallResult
import rentemex.ParcelDetail

interface ParcelRepository {
    suspend fun fetchParcels(orderId: String): CallResult<List<ParcelDetail>?>
}
