/*
 * Builds a DiscountDeactivationUseCase from the scope's remove-discount and item-tracking use
 * cases.
 */
package de

import app.discount.DiscountDeactivationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored.
 */
val productServiceDefinition: (Scope, ParametersHolder) -> DiscountDeactivationUseCase = {
    scope,
    _,
    ->
    DiscountDeactivationUseCase(
        removeDiscountFromCartUseCase = scope.get(),
        trackItemUseCase = scope.get(),
    )
}
