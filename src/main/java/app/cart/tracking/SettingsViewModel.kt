package app.cart.tracking

import androidx.lifecycle.ViewModel
import repository.AppSettingsStore

class SettingsViewModel constructor(
        settingsRepository: AppSettingsStore
) : ViewModel() {

    /**
     * Exposes the injected store as-is, without wrapping it.
     */
    val settings = settingsRepository

    /** The tracking choice staged by the customize screen's listener; applied later. */
    var trackingEnabled = false
}
