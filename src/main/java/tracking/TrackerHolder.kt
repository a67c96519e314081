/*
 * Holds a single FirebaseTracker instance and exposes it as a read-only property.
 */
package tracking

import app.analytics.FirebaseTracker

class TrackerHolder(val trackerFireBase: FirebaseTracker)
