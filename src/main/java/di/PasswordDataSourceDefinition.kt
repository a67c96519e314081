/*
 * Builds PasswordDataSource around the CustomerRepository resolved unqualified from the calling
 * Koin scope, the same type CustomerAccountUseCaseDefinition requests.
 */
package di

import app.usecases.account.PasswordDataSource
import repository.CustomerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordDataSourceDefinition : (Scope, ParametersHolder) -> PasswordDataSource {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PasswordDataSource {
        return PasswordDataSource(
            scope.get<CustomerRepository>(null, null)
        )
    }
}
