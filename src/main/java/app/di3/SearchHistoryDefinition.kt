/*
 * Wraps the unqualified CustomerRepository binding in a UserRepositoryHolder; the holder gets
 * whichever instance Koin returns, shared if that repository is a single.
 */
package app.di3

import app.user.UserRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CustomerRepository

val SearchHistoryDefinition =
    { it: Scope, parametersHolder: ParametersHolder ->
        UserRepositoryHolder(
            userRepository = it.get(
                CustomerRepository::class,
                null,
                null
            ) as CustomerRepository
        )
    }
