/*
 * Builds GetCustomerServiceDataUseCase for Koin with a single user repository resolved from the
 * scope; without that binding, creation throws an exception.
 */
package app.di3

import app.usecases.GetCustomerServiceDataUseCase
import mn.a_2
import org.koin.core.scope.Scope

object GetCustomerServiceDataUseCaseDefinition : Function2<Scope, a_2, GetCustomerServiceDataUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetCustomerServiceDataUseCase {
        return GetCustomerServiceDataUseCase(
            userRepository = scope.get(),
        )
    }
}
