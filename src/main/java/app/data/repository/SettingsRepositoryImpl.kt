/*
 * Loads app settings from the API on the IO dispatcher and keeps the latest copy in a conflated
 * channel. Several flags are mapped onto UserPreferences calls. getSettings reads that channel,
 * which has no initial value, so it throws until a loadSettings call has finished.
 */
package app.data.repository

import api.SettingsApi
import repository.AppSettingsStore
import repository.UserPreferences
import app.analytics.AdjustTracker
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import de.quatadex.app.domain.models.AppSettings
import de.quatadex.app.domain.models.toDomainSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingsRepositoryImpl(
    private val api: SettingsApi,
    private val dataSource: UserPreferences
) : KoinComponent, AppSettingsStore {

    /**
     * Resolved from Koin on first use, which happens only when clearSettings takes its branch.
     */
    private val tracker: Lazy<AdjustTracker> = inject()
    private val settingsState = ConflatedBroadcastChannel<AppSettings>()

    override fun hasSettings() = dataSource.hasPendingUpdate()

    override fun isMaintenanceMode() = dataSource.isPrivacyAccepted()

    override fun getSettings() = settingsState.value

    override fun clearSettings() {
        // Only when isPrivacyAccepted is true is a first-open event tracked and the recent
        // searches cleared.
        if (dataSource.isPrivacyAccepted()) {
            tracker.value.setTracker(TrackingEvent(AnalyticsEvent.FIRST_OPEN, null, null, null))
            dataSource.clearRecentSearches()
        }
    }

    override fun setNotificationsEnabled(value: Boolean) = dataSource.setPrivacyAccepted(value)

    override suspend fun loadSettings(): AppSettings = withContext(Dispatchers.IO) {
        val settings = api.getSettings().toDomainSettings()
        settingsState.send(settings)
        settings
    }

}
