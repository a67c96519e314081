/*
 * Creates an EnvironmentSwitcher backed by the unqualified EnvironmentRepository binding, looked
 * up in the scope passed to the lambda.
 */
package app.di3

import app.environment.EnvironmentSwitcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.EnvironmentRepository

val NavigationDefinition = { it: Scope, parametersHolder: ParametersHolder -> EnvironmentSwitcher(environmentsRepository=it.get(EnvironmentRepository::class, null, null) as EnvironmentRepository) }
