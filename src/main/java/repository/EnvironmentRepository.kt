package repository

import de.quatadex.app.domain.models.Environment

interface EnvironmentRepository {

    /**
     * Nullable result, so callers must handle having no current environment.
     */
    fun getEnvironment(): Environment?

    suspend fun getEnvironments(): List<Environment?>

    fun selectEnvironment(lang: String)
}
