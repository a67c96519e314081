package app.tracking.cart

import analytics.AnalyticsTracker

class TrackCartItemEventsUseCase(
    private val trackerFirebase: AnalyticsTracker,
) {

}
