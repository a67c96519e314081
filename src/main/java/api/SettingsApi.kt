/*
 * Fetches the app settings with one suspend GET call.
 */
package api

import de.quatadex.app.domain.models.AppSettingsDto
import retrofit2.http.GET

interface SettingsApi {

    @GET("/settings")
    suspend fun getSettings(): AppSettingsDto
}
