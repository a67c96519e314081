/*
 * Builds CustomerAccountUseCase from the CustomerRepository and ErrorParser resolved unqualified
 * from the calling Koin scope, in constructor order. Call-site parameters are not read.
 */
package di

import account.CustomerAccountUseCase
import repository.CustomerRepository
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerAccountUseCaseDefinition : (Scope, ParametersHolder) -> CustomerAccountUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerAccountUseCase {
        return CustomerAccountUseCase(
            scope.get<CustomerRepository>(null, null),
            scope.get<ErrorParser>(null, null)
        )
    }
}
