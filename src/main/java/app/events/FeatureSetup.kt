package app.events

import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager

/**
 * Registers a callback for each feature with [FeatureManager].
 */
class FeatureSetup : FetchedAppSettingsManager.FetchedAppSettingsCallback {

    /**
     * A failed settings load changes nothing; feature callbacks stay registered.
     */
    override fun onError() {}

    /**
     * Each feature gets exactly one shared callback instance, its singleton object.
     */
    override fun onSuccess(fetchedAppSettings: FetchedAppSettings?) {
        FeatureManager.checkFeature(FeatureManager.Feature.AAM, AamCallback)
        FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, RestrictiveDataFilteringCallback)
        FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, PrivacyProtectionCallback)
        FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, EventDeactivationCallback)
        FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, IapLoggingCallback)
        FeatureManager.checkFeature(FeatureManager.Feature.CloudBridge, CloudBridgeCallback)
    }
}
