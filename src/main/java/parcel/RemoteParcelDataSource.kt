/*
 * Declares the remote source contract that ParcelRepositoryImpl hands parcel fetches to.
 */
package parcel

import app.network.call.CallResult
import rentemex.ParcelDetail

interface RemoteParcelDataSource {
    suspend fun fetchParcels(orderId: String): CallResult<List<ParcelDetail>?>
}
