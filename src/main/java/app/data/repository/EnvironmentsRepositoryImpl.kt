/*
 * Reads the environment list from a bundled JSON asset once per instance and keeps it in memory,
 * then on every access re-marks which entry is selected from the identifier stored through
 * getDeviceToken, falling back to the entry flagged as default. Selecting writes the identifier
 * first and then reloads, so the flags follow the new value. Only getEnvironments moves this work
 * onto the IO dispatcher; the other calls run it on the caller's thread.
 */
package app.data.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.quatadex.app.domain.models.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.EnvironmentRepository
import repository.UserPreferences

class EnvironmentsRepositoryImpl(
    private val appContext: Context,
    private val prefData: UserPreferences,
    moshi: Moshi
) : EnvironmentRepository {

    private val environmentsAdapter: JsonAdapter<List<Environment>> = moshi.adapter<List<Environment>>(
        Types.newParameterizedType(List::class.java, Environment::class.java)
    )
    /**
     * Null until the first load; afterwards the same objects are reused and their isSelected flags
     * changed in place.
     */
    private var environmentsCache: List<Environment>? = null

    // Loads the bundled environments once, then marks the stored (or default) one as selected.
    fun loadEnvironments() {
        if (environmentsCache == null) {
            val json = appContext.assets.open("environments.json").bufferedReader().use { it.readText() }
            environmentsCache = environmentsAdapter.fromJson(json)
                ?: throw IllegalStateException("Environments could not be parsed")
        }
        // Throws NoSuchElementException if nothing is stored and no entry is flagged as default.
        val selected = prefData.getDeviceToken() ?: environmentsCache!!.first { it.isDefault }.identifier
        environmentsCache!!.forEach { it.isSelected = it.identifier == selected }
    }

    override fun getEnvironment(): Environment {
        loadEnvironments()
        // If the stored identifier matches no entry, no flag gets set and this first throws
        // NoSuchElementException.
        return environmentsCache!!.first { it.isSelected }
    }

    override fun selectEnvironment(identifier: String?) {
        prefData.setDeviceToken(identifier)
        loadEnvironments()
    }

    override suspend fun getEnvironments() = withContext(Dispatchers.IO) {
        loadEnvironments()
        return@withContext environmentsCache!!
    }
}
