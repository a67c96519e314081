package de.quatadex.app.features.catalog.ui.categories

import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import tracking.ProductDetailTracker

/** Hands one event with its parameters to this tracker. */
internal fun AnalyticsTracker.trackEvent(event: AnalyticsEvent, params: Map<String, Any>) =
    ProductDetailTracker.track(event, params, null, null, this)
