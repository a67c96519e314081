/*
 * Builds a DiscountActivationUseCase from the scope's add-discount, resource provider and
 * item-tracking collaborators.
 */
package de

import app.discount.DiscountActivationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored, so every resolution wires the same collaborators.
 */
val productSearchServiceDefinition: (Scope, ParametersHolder) -> DiscountActivationUseCase = {
    scope,
    _,
    ->
    DiscountActivationUseCase(
        addDiscountToCartUseCase = scope.get(),
        resourceProvider = scope.get(),
        trackItemUseCase = scope.get(),
    )
}
