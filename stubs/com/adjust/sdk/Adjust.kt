// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served): keeps the config, session state and the events it is sent.
package com.adjust.sdk

import android.util.Log

object Adjust {

    /** What one trackEvent call handed over, as the SDK would send it. */
    class TrackedEvent(
        val eventToken: String,
        val callbackParameters: Map<String, String>,
        val partnerParameters: Map<String, String>,
        val revenue: Double?,
        val currency: String?
    )

    @JvmStatic
    var config: AdjustConfig? = null
        private set

    @JvmStatic
    var isResumed: Boolean = false
        private set

    /** Events accepted since start, oldest first. */
    @JvmStatic
    val trackedEvents: MutableList<TrackedEvent> = mutableListOf()

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        if (!adjustConfig.isValid()) {
            Log.e("Adjust", "AdjustConfig not initialized correctly (context, a 12-character app token and an environment are needed)")
            return
        }
        if (config != null) {
            Log.e("Adjust", "Adjust already initialized")
            return
        }
        config = adjustConfig
    }

    @JvmStatic
    fun onResume() {
        if (config == null) {
            Log.e("Adjust", "Please initialize Adjust by calling 'onCreate' before")
            return
        }
        isResumed = true
    }

    @JvmStatic
    fun onPause() {
        if (config == null) {
            Log.e("Adjust", "Please initialize Adjust by calling 'onCreate' before")
            return
        }
        isResumed = false
    }

    /** Like the SDK, drops the event before onCreate and when its token is malformed. */
    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config == null) {
            Log.e("Adjust", "Please initialize Adjust by calling 'onCreate' before")
            return
        }
        if (!event.isValid()) {
            Log.e("Adjust", "Event not initialized correctly")
            return
        }
        synchronized(trackedEvents) {
            trackedEvents.add(
                TrackedEvent(
                    event.eventToken,
                    LinkedHashMap(event.callbackParameters),
                    LinkedHashMap(event.partnerParameters),
                    event.revenue,
                    event.currency
                )
            )
        }
    }
}
