/*
 * Holds only the analytics tracker; it defines no tracking call itself.
 */
package usecases

import analytics.AnalyticsTracker

class TrackPasswordResetUseCase(val tracker: AnalyticsTracker)
