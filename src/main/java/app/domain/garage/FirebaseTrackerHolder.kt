/*
 * Holds a FirebaseTracker in a private property and exposes no members.
 */
package app.domain.garage

import app.analytics.FirebaseTracker

class FirebaseTrackerHolder(private val trackerFireBase: FirebaseTracker)
