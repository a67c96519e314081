package helpers

/** The dashboard's name for the event helper that hands a TrackingEvent to one tracker. */
typealias AnalyticsHelper = tracking.ProductDetailTracker
