package vin

import app.analytics.FirebaseTracker

/** A car's VIN counts as active when it is among the numbers saved on this device. */
class IsVINActiveUseCase(val localVINStorage: LocalVINStorage)

class SaveVINNumberLocallyUseCase(@JvmField val localVINStorage: LocalVINStorage)

class RemoveVINNumberLocallyUseCase(val localVINStorage: LocalVINStorage)

class TrackVINActivatedUseCase(val firebaseTracker: FirebaseTracker)
