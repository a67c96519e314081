package vin

import android.content.SharedPreferences

/**
 * The vehicle identification numbers saved on this device, kept as a string set in the app's
 * shared preferences.
 */
class LocalVINStorage(private val preferences: SharedPreferences) {

    fun getSavedVINNumbers(): Set<String> =
        preferences.getStringSet(KEY_SAVED_VIN_NUMBERS, null).orEmpty()

    /** Keeps [vin] among the saved (active) numbers. */
    fun storeVin(vin: String) {
        preferences.edit().putStringSet(KEY_SAVED_VIN_NUMBERS, getSavedVINNumbers() + vin).apply()
    }

    /** Keeps the number last typed into the VIN field that is not (yet) active. */
    fun storeEnteredVin(vin: String) {
        preferences.edit().putString(KEY_ENTERED_VIN, vin).apply()
    }

    private companion object {
        const val KEY_SAVED_VIN_NUMBERS = "saved_vin_numbers"
        const val KEY_ENTERED_VIN = "entered_vin"
    }
}
