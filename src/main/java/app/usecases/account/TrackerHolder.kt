/*
 * Wraps a FirebaseTracker, exposed as the trackerFireBase property.
 */
package app.usecases.account

import app.analytics.FirebaseTracker

class TrackerHolder(val trackerFireBase: FirebaseTracker)
