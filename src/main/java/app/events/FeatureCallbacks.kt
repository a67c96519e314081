/*
 * Six stateless FeatureManager.Callback objects, each tied to one Facebook SDK component that it
 * enables in onCompleted when the reported flag is true. A false flag does nothing, so these
 * callbacks only ever switch features on and never off.
 */
package app.events

import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager

// The callbacks FeatureSetup registers: each turns its feature on once the SDK reports it enabled.

object AamCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) MetadataIndexer.enable()
    }
}

object RestrictiveDataFilteringCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) RestrictiveDataManager.enable()
    }
}

/**
 * The privacy-protection check gates ModelManager, not a manager of the same name.
 */
object PrivacyProtectionCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) ModelManager.enable()
    }
}

object EventDeactivationCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) EventDeactivationManager.enable()
    }
}

/**
 * For in-app purchases only automatic logging is switched on, through enableAutoLogging.
 */
object IapLoggingCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) InAppPurchaseManager.enableAutoLogging()
    }
}

object CloudBridgeCallback : FeatureManager.Callback {
    override fun onCompleted(enabled: Boolean) {
        if (enabled) AppEventsCAPIManager.enable()
    }
}
