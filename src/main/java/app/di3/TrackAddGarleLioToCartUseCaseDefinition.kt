/*
 * Builds TrackAddGarleLioToCartUseCase from a tracker and a productUseCase taken from the scope;
 * both are resolved in argument order before the constructor runs.
 */
package app.di3

import app.tracking.cart.TrackAddGarleLioToCartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackAddGarleLioToCartUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TrackAddGarleLioToCartUseCase(
        tracker = scope.get(),
        productUseCase = scope.get(),
    )

}
