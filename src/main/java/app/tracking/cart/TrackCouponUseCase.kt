/*
 * Reports the result of a coupon check, with the code under "couponCode". Valid codes go to both
 * trackers as DISCOUNT_APPLIED. Invalid codes go only to trackerFirebase as DISCOUNT_INVALID.
 */
package app.tracking.cart

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent

class TrackCouponUseCase(
    private val trackerFirebase: AnalyticsTracker,
    private val trackerAdjust: AnalyticsTracker,
) {

    operator fun invoke(isValid: Boolean, discountCode: String) {
        if (isValid) {
            val eventName = AnalyticsEvent.DISCOUNT_APPLIED
            val eventParams = mapOf("couponCode" to discountCode)
            val eventData = TrackingEvent(eventName, eventParams)

            trackerFirebase.setTracker(eventData)
            // trackerAdjust gets its own event instance with the same name and params.
            trackerAdjust.setTracker(TrackingEvent(eventName, mapOf("couponCode" to discountCode)))
        } else {
            val eventName = AnalyticsEvent.DISCOUNT_INVALID
            val eventParams = mapOf("couponCode" to discountCode)
            val eventData = TrackingEvent(eventName, eventParams)

            // trackerAdjust is not told about invalid codes.
            trackerFirebase.setTracker(eventData)
        }
    }

}
