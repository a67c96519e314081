package app.parcels

import parcel.ParcelRepository

/**
 * Parcel details of an order: callers reach the repository's fetchParcels through it.
 */
class ParcelDetailUseCase(val repository: ParcelRepository)
