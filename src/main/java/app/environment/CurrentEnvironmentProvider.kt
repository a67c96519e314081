/*
 * Returns the Environment by asking the EnvironmentRepository on every call, with no caching.
 */
package app.environment

import de.quatadex.app.domain.models.Environment
import repository.EnvironmentRepository

class CurrentEnvironmentProvider(val environmentsRepository: EnvironmentRepository) {
  fun getCurrentEnvironment(): Environment = environmentsRepository.getEnvironment()
}
