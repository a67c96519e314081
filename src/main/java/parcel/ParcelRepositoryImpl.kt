/*
 * Serves each parcel request by passing it unchanged to the remote data source.
 */
package parcel

class ParcelRepositoryImpl constructor(private val remoteDataSource: RemoteParcelDataSource) :
    ParcelRepository {
    override suspend fun fetchParcels(orderId: String) =
        remoteDataSource.fetchParcels(orderId)
}
