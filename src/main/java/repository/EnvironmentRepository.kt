package repository

import de.quatadex.app.domain.models.Environment

interface EnvironmentRepository {

    /**
     * The selected environment; without a stored selection, the default one.
     */
    fun getEnvironment(): Environment

    suspend fun getEnvironments(): List<Environment>

    /**
     * A null identifier goes back to the default environment.
     */
    fun selectEnvironment(identifier: String?)
}
