package app.events

import deactivation.EventDeactivationCallback
import sdk.AamCallback
import support.FeatureRegistry
import app.support2.SettingsStore

/**
 * Registers a callback for each feature with [FeatureRegistry].
 */
class FeatureSetup : SettingsStore.Callback {

    /**
     * Nothing is cleared on reset; feature callbacks stay registered.
     */
    override fun onReset() {}

    /**
     * Each feature gets exactly one shared callback instance, looked up through its INSTANCE
     * singleton.
     */
    override fun registerFeatures() {
        FeatureRegistry.register(FeatureRegistry.Feature.AAM, AamCallback.INSTANCE)
        FeatureRegistry.register(FeatureRegistry.Feature.RestrictiveDataFiltering, RestrictiveDataFilteringCallback.INSTANCE)
        FeatureRegistry.register(FeatureRegistry.Feature.PrivacyProtection, PrivacyProtectionCallback.INSTANCE)
        FeatureRegistry.register(FeatureRegistry.Feature.EventDeactivation, EventDeactivationCallback.INSTANCE)
        FeatureRegistry.register(FeatureRegistry.Feature.IapLogging, IapLoggingCallback.INSTANCE)
        FeatureRegistry.register(FeatureRegistry.Feature.CloudBridge, CloudBridgeCallback.INSTANCE)
    }
}
