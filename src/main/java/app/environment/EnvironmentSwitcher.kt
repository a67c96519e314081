/*
 * Holds an EnvironmentRepository as its only property and declares no methods.
 */
package app.environment

import repository.EnvironmentRepository

class EnvironmentSwitcher(val environmentsRepository: EnvironmentRepository)
