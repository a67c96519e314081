/*
 * Groups a Firebase tracker and a filter repository into one object that is passed as a unit.
 */
package app.tracking

import app.analytics.FirebaseTracker
import repository.FilterRepository

class TrackingDependencies constructor(
    val trackerFireBase: FirebaseTracker,
    val filterRepository: FilterRepository
)
