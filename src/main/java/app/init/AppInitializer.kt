package app.init

import android.app.Application
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import de.quatadex.app.secrets.Secrets
import repository.UserPreferences

class AppInitializer constructor(
    val sharedPrefDataSource: UserPreferences,
    val context: Context,
    val secrets: Secrets
) {
    /**
     * Application id and client token are assigned on every call, before the guest check; the rest
     * runs only when isGuest() is true.
     */
    fun initialize() {
        val isUserLoggedOut = sharedPrefDataSource.isGuest()
        FacebookSdk.setApplicationId(secrets.getApplicationId())
        FacebookSdk.setClientToken(secrets.getClientToken())
        if (isUserLoggedOut) {
            // Runs before the settings and initDataHubSDK, which reads the SDK's application
            // context back as an Application.
            FacebookSdk.sdkInitialize(context)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            initDataHubSDK()
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
        }
    }

    private fun initDataHubSDK() {
        // Throws ClassCastException if the SDK's application context is not an Application.
        AppEventsLogger.activateApp(FacebookSdk.getApplicationContext() as Application, FacebookSdk.getApplicationId())
    }
}
