/*
 * Builds a SelectCarUseCase from three scope lookups: the customer repository, the car catalog
 * repository and selectedCarPrefs. The object is private to this file.
 */
package app.di3

import app.usecases.account.SelectCarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object SelectCarUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SelectCarUseCase(
        customerRepository = scope.get(),
        carCatalogRepository = scope.get(),
        selectedCarPrefs = scope.get(),
    )

}
