// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): there is no config server, so a fetch activates nothing and values read as the SDK's static defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.regex.Pattern

class FirebaseRemoteConfig private constructor() {

    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Values a fetch brought in and that were not activated yet. */
    private val fetchedValues: MutableMap<String, String> = HashMap()

    /** Values getBoolean reads. */
    private val activeValues: MutableMap<String, String> = HashMap()

    var lastFetchTimeMillis: Long = -1L
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        synchronized(this) { configSettings = settings }
        return Tasks.forResult(null)
    }

    /** Activates what was fetched; the result tells whether the active values changed. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        lastFetchTimeMillis = System.currentTimeMillis()
        val changed = fetchedValues.any { (key, value) -> activeValues[key] != value }
        activeValues.putAll(fetchedValues)
        fetchedValues.clear()
        Tasks.forResult(changed)
    }

    /** Like the SDK: in-app defaults, read while no fetched value is active for the key. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> = synchronized(this) {
        defaults.forEach { (key, value) -> if (key !in activeValues) activeValues[key] = value.toString() }
        Tasks.forResult(null)
    }

    /** Like the SDK: "1", "true", "t", "yes", "y", "on" read as true; a missing key reads as false. */
    fun getBoolean(key: String): Boolean = synchronized(this) {
        val value = activeValues[key] ?: return false
        TRUE_REGEX.matcher(value).matches()
    }

    companion object {
        private val TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
