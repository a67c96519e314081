/*
 * Backs RemoteConfig with the shared FirebaseRemoteConfig instance and applies the settings from
 * RemoteConfigSettingsInitializer when constructed.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigImpl : RemoteConfig {

    private val configClient: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        val configSettings = remoteConfigSettings(RemoteConfigSettingsInitializer())
        configClient.setConfigSettingsAsync(configSettings)
    }

    override fun fetch() {
        // The returned task is not awaited, so getBoolean may still see older or default values
        // right after fetch.
        configClient.fetchAndActivate()
    }

    override fun getBoolean(key: String): Boolean {
        return configClient.getBoolean(key)
    }
}
