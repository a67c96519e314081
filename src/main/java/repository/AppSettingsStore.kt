/*
 * Contract for an AppSettings holder with a suspending load plus synchronous read, presence check
 * and clear.
 */
package repository

import de.quatadex.app.domain.models.AppSettings

interface AppSettingsStore {

    fun isMaintenanceMode(): Boolean

    fun setNotificationsEnabled(enabled: Boolean)

    suspend fun loadSettings(): AppSettings

    fun getSettings(): AppSettings

    fun hasSettings(): Boolean

    fun clearSettings()
}
