/*
 * Fetches one order's parcels from the remote API and maps each to a ParcelDetail, inside
 * safeApiCall with the error parser, so callers get a CallResult instead of a thrown error.
 */
package parcel

import api.ParcelApi
import app.api.safecall.safeApiCall
import app.network.call.CallResult
import de.quatadex.app.domain.clean.mappers.parcel.MapperParcelDetailResponseDtoToModel
import errors.ErrorParser
import rentemex.ParcelDetail

class ParcelRemoteDataSourceImpl constructor(
    private val api: ParcelApi,
    private val errorParser: ErrorParser
) : RemoteParcelDataSource {
    override suspend fun fetchParcels(orderId: String): CallResult<List<ParcelDetail>?> =
        safeApiCall(
            errorParser
        ) {
            val response = api.getParcels(country = "de", companyId = "YOUR_ACCOUNT_ID", orderId = orderId)
            // Only the first order in the response is read; no order or no parcel list gives an
            // empty list.
            response.orders.firstOrNull()?.parcels?.map {
                MapperParcelDetailResponseDtoToModel.map(orderId, it)
            } ?: emptyList()
        }
}
