/*
 * Exposes a Firebase tracker as a public constructor property, with no behaviour.
 */
package app.usecases

import app.analytics.FirebaseTracker

class TrackerUseCase(val trackerFireBase: FirebaseTracker)
