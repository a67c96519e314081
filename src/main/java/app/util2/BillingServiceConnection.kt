/*
 * Handles a billing service connection by turning the received binder into a billing service
 * object. It does this with `BillingHelper.invokeMethod` on `asInterface` of the named stub class.
 * It stores the result, or null, in `BillingState.billingService`.
 */
package app.util2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = FeatureConfig.context()
        var billingService: Any? = null
        // Skip the reflective call while the helper is flagged as crashing
        if (!CrashShield.isGuarded(BillingHelper::class.java)) {
            try {
                billingService = BillingHelper.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                // The throwable is handed to `CrashShield` instead of being rethrown, so
                // `billingService` stays null.
                CrashShield.handleThrowable(e, BillingHelper::class.java)
            }
        }
        // Always assigned, so a guarded or failed call overwrites any earlier service with null.
        BillingState.billingService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }
}
