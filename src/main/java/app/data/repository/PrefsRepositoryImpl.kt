/*
 * Maps SessionTimer onto UserPreferences: start calls markAsRated, and getElapsedMillis returns
 * the stored last sync time.
 */
package app.data.repository

import repository.SessionTimer
import repository.UserPreferences

class PrefsRepositoryImpl(private val prefData: UserPreferences) : SessionTimer {
    override fun start() = prefData.markAsRated()
    override fun getElapsedMillis() = prefData.getLastSyncTime()
}
