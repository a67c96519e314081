/*
 * Only holds an EnvironmentRepository; the class declares no other members.
 */
package app.environment

import repository.EnvironmentRepository

class EnvironmentAccess(val environmentsRepository: EnvironmentRepository)
