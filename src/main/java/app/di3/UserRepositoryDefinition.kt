/*
 * Builds UserRepositoryImpl from a customer API, preference data, a database and a Moshi instance.
 * The object is internal, so it is visible only within this module.
 */
package app.di3

import app.data.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * All four are resolved from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UserRepositoryImpl(
        customerApi = scope.get(),
        prefData = scope.get(),
        database = scope.get(),
        moshi = scope.get(),
    )

}
