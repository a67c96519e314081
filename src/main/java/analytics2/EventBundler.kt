/*
 * Builds the Bundle handed to on-device processing for a batch of app events. Every bundle carries
 * the event type and app id. Custom-event batches also add a JSON string of the events that remain
 * after deactivation processing, the checksum check and the implicit-logging setting.
 * createEventBundle calls buildCustomEventsArray only for CUSTOM_APP_EVENTS. Both methods first
 * ask CrashShieldHandler whether they are flagged and hand any Throwable to it, answering null in
 * either case.
 */
package analytics2

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray

object EventBundler {

    @JvmStatic
    fun createEventBundle(
        eventType: RemoteServiceWrapper.EventType,
        appId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashShieldHandler.isObjectCrashing(this::class.java)) return null
        try {
            val extraParameters = Bundle()

            extraParameters.putString("event", eventType.toString())
            extraParameters.putString("app_id", appId)

            // For other event types the array stays null, so the check below compares null with 0
            // and fails, and the bundle keeps only event and app_id. A null array here makes !!
            // throw, and the catch turns that into null.
            val customEventsArray = if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                buildCustomEventsArray(appEvents, appId)!!

            } else null
            // A custom batch whose events were all filtered out yields no bundle at all.
            if (customEventsArray?.length() == 0) return null
            customEventsArray?.let { extraParameters.putString("custom_events", it.toString()) }
            return extraParameters
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this::class.java)
            return null
        }
    }

    fun buildCustomEventsArray(appEvents: List<AppEvent>, appId: String): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val eventsArray = JSONArray()
            // toMutableList copies, so processEvents can change the list without touching the caller's
            // list.
            val mutableList = appEvents.toMutableList()
            EventDeactivationManager.processEvents(mutableList)
            var allowImplicitEvents = false

            // A failure in the settings lookup is reported but leaves allowImplicitEvents false,
            // so the batch is still built without implicit events.
            if (!CrashShieldHandler.isObjectCrashing(this)) try {
                allowImplicitEvents = FetchedAppSettingsManager.queryAppSettings(appId, false)?.let {
                    it.supportsImplicitLogging()
                } ?: false

            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this)
            }

            for (event in mutableList) {
                // Events without a checksum skip the checksum comparison.
                if (!event.isChecksumValid) {
                    // checksum mismatch: the event is left out
                    "Event with invalid checksum: $event"
                } else if (!event.isImplicit || allowImplicitEvents) {
                    // Implicit events are kept only when allowImplicitEvents is true.
                    eventsArray.put(event.jsonObject)
                }
            }

            return eventsArray
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }

}
