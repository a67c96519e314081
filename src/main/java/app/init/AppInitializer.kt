package app.init

import android.app.Application
import android.content.Context
import de.quatadex.app.secrets.Secrets
import repository.UserPreferences
import y3.v0_2
import y3.y_2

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
        y_2.d = secrets.getApplicationId().also { k8.b_2.r(it, "applicationId") }
        y_2.f = secrets.getClientToken()
        if (isUserLoggedOut) {
            // Runs before the settings and initDataHubSDK, which reads y_2.a() back as an
            // Application.
            y_2.m(context)
            enableSetting(v0_2.e)
            initDataHubSDK()
            enableSetting(v0_2.f)
            enableSetting(v0_2.d)
            y_2.t = true
            y_2.t = true
        }
    }

    private fun initDataHubSDK() {
        // Throws ClassCastException if y_2.a() is not an Application.
        h4.e_2.c(y_2.a() as Application, y_2.b())
    }

    // Switches one SDK user setting on and stores it, guarded by the SDK's crash shield
    private fun enableSetting(setting: v0_2.a_2) {
        val settings = v0_2.a
        // Nothing changes when s4.a_2.b reports true for v0_2.
        if (!s4.a_2.b(v0_2::class.java)) {
            try {
                setting.c = true
                setting.d = System.currentTimeMillis()
                // When v0_2.b is false, settings.d() is called instead of j, with the setting's c
                // and d already changed.
                if (v0_2.b.get()) {
                    settings.j(setting)
                } else {
                    settings.d()
                }
            } catch (e: Throwable) {
                s4.a_2.a(e, v0_2::class.java)
            }
        }
    }
}
