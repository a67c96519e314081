package tracking

import app.analytics.FirebaseTracker

/** Sends one tracking event about a single item (here: the customer's car). */
class TrackSingleItemEventUseCase(val firebaseTracker: FirebaseTracker)
