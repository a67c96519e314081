// Stand-in for the Exponea (Bloomreach) Android SDK (com.exponea.sdk:sdk, not served): keeps the configuration and the events and customer ids it is sent.
package com.exponea.sdk

import android.content.Context
import android.util.Log
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.FlushMode
import com.exponea.sdk.models.FlushPeriod
import com.exponea.sdk.models.PropertiesList
import java.util.concurrent.TimeUnit

object Exponea {

    /** What one trackEvent call handed over. */
    class TrackedEvent(val eventType: String?, val properties: Map<String, Any>, val timestamp: Double?)

    /** What one identifyCustomer call handed over. */
    class IdentifiedCustomer(val customerIds: Map<String, String?>, val properties: Map<String, Any>)

    var flushMode: FlushMode = FlushMode.IMMEDIATE
    var flushPeriod: FlushPeriod = FlushPeriod(60, TimeUnit.MINUTES)
    var checkPushSetup: Boolean = false

    var configuration: ExponeaConfiguration? = null
        private set

    /** The push token last handed over by the app. */
    var pushToken: String? = null
        private set

    val isInitialized: Boolean
        get() = configuration != null

    /** Events accepted since init, oldest first. */
    val trackedEvents: MutableList<TrackedEvent> = mutableListOf()

    /** Customers identified since init, oldest first. */
    val identifiedCustomers: MutableList<IdentifiedCustomer> = mutableListOf()

    fun init(context: Context, configuration: ExponeaConfiguration) {
        if (isInitialized) {
            Log.e("Exponea", "Exponea SDK is already initialized!")
            return
        }
        if (configuration.projectToken.isEmpty()) {
            Log.e("Exponea", "Project token is required")
            return
        }
        this.configuration = configuration
    }

    /** Like the SDK, drops the event while the SDK is not initialized. */
    fun trackEvent(
        properties: PropertiesList,
        timestamp: Double? = System.currentTimeMillis() / 1000.0,
        eventType: String?
    ) {
        if (!isInitialized) {
            Log.e("Exponea", "Exponea SDK was not initialized properly!")
            return
        }
        synchronized(trackedEvents) {
            trackedEvents.add(TrackedEvent(eventType, HashMap(properties.properties), timestamp))
        }
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        if (!isInitialized) {
            Log.e("Exponea", "Exponea SDK was not initialized properly!")
            return
        }
        synchronized(identifiedCustomers) {
            identifiedCustomers.add(IdentifiedCustomer(customerIds.toHashMap(), HashMap(properties.properties)))
        }
    }
}
