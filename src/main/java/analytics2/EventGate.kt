package analytics2

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object EventGate {

    @JvmField
    val skippedEventNames = setOf(
        "fb_mobile_purchase", "StartTrial", "Subscribe"
    )

    @JvmStatic
    fun isEnabled(): Boolean {
        // When CrashShieldHandler reports this class, the gate answers false without running any other
        // check.
        if (CrashShieldHandler.isObjectCrashing(this::class.java)) return false

        try {
            val context = FacebookSdk.getApplicationContext()
            // If either of these checks is true, events stay disabled and availability is never
            // looked up.
            return if (FacebookSdk.getLimitEventAndDataUsage(context) || Utility.isDataProcessingRestricted) {
                false
            } else {
                // availability is resolved once and cached by RemoteServiceWrapper
                var serviceAvailable = false
                if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                    try {
                        serviceAvailable = RemoteServiceWrapper.isServiceAvailable()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper::class.java)
                    }
                }
                serviceAvailable
            }
        } catch (e: Throwable) {
            // Any failure is handed to CrashShieldHandler and reported as disabled.
            CrashShieldHandler.handleThrowable(e, this::class.java)
            return false
        }
    }
}
