/*
 * Holds a single Firebase tracker instance so it can be passed around as one object.
 */
package app.tracking

import app.analytics.FirebaseTracker

class TrackerHolder constructor(
    val trackerFireBase: FirebaseTracker
)
