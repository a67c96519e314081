/*
 * Builds CarDataUseCase from the customer and car catalog repositories and the ErrorParser single
 * declared in AppModuleDefinition. All three are resolved by type without qualifier, and get
 * throws if any is unregistered.
 */
package app.di3

import app.usecases.CarDataUseCase
import errors.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CarCatalogRepository
import repository.CustomerRepository

val RecommendationUseCaseDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    CarDataUseCase(
        userRepository = it.get(CustomerRepository::class, null, null) as CustomerRepository,
        carDataRepository = it.get(CarCatalogRepository::class, null, null) as CarCatalogRepository,
        errorParser = it.get(ErrorParser::class, null, null) as ErrorParser
    )
}
