/*
 * Holds one analytics tracker as a public property and declares no methods.
 */
package app.tracking.cart

import analytics.AnalyticsTracker

class TrackCartItemEventsUseCase(
    val trackerFirebase: AnalyticsTracker,
) {

}
