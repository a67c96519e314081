/*
 * Builds GetSelectedCarInGarageUseCase for Koin, resolving its two constructor arguments from the
 * scope by their declared types and ignoring passed parameters.
 */
package app.di3

import app.domain.garage.GetSelectedCarInGarageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceServiceDefinition :
    Function2<Scope, ParametersHolder, GetSelectedCarInGarageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetSelectedCarInGarageUseCase {
        return GetSelectedCarInGarageUseCase(scope.get(), scope.get())
    }
}
