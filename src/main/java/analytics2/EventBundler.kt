package analytics2

import android.os.Bundle
import org.json.JSONArray

object EventBundler {

    @JvmStatic
    fun createEventBundle(
        eventType: j4.e_2.a_2,
        appId: String,
        appEvents: List<z3.d_2>
    ): Bundle? {
        // Returns null, never an empty bundle, when skipped or on any failure.
        if (s4.a_2.b(this::class.java)) return null
        try {
            val extraParameters = Bundle()

            extraParameters.putString("event", eventType.c)
            extraParameters.putString("app_id", appId)

            // Only custom app events carry a custom_events entry. Other types send just event and
            // app_id.
            val customEventsArray = if (j4.e_2.a_2.CUSTOM_APP_EVENTS == eventType) {
                // A null array throws here and is caught below, so the method returns null.
                buildCustomEventsArray(appEvents, appId)!!

            } else null
            // If every event was filtered out, this returns null instead of a bundle with an empty
            // list.
            if (customEventsArray?.length() == 0) return null
            customEventsArray?.let { extraParameters.putString("custom_events", it.toString()) }
            return extraParameters
        } catch (e: Throwable) {
            s4.a_2.a(e, this::class.java)
            return null
        }
    }

    fun buildCustomEventsArray(appEvents: List<z3.d_2>, appId: String): JSONArray? {
        if (s4.a_2.b(this)) return null
        try {
            val eventsArray = JSONArray()
            // toMutableList copies, so e4.a_2.b can change the list without touching the caller's
            // list.
            val mutableList = appEvents.toMutableList()
            e4.a_2.b(mutableList)
            var allowImplicitEvents = false

            if (!s4.a_2.b(this)) try {
                // Missing settings for appId, or a failure reading them, leave this false.
                allowImplicitEvents = n4.r_2.f(appId, false)?.let {
                    it.a
                } ?: false

            } catch (e: Throwable) {
                s4.a_2.a(e, this)
            }

            for (event in mutableList) {
                // Events whose u is null skip the checksum comparison.
                if (event.u != null && event.a() != event.u) {
                    // checksum mismatch: the event is left out
                    "Event with invalid checksum: $event"
                } else if (!event.r || allowImplicitEvents) {
                    // Events with r set are kept only when allowImplicitEvents is true.
                    eventsArray.put(event.c)
                }
            }

            return eventsArray
        } catch (e: Throwable) {
            s4.a_2.a(e, this)
            return null
        }
    }

}
