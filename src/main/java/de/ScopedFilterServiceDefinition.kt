/*
 * Builds a UserProfileViewModel from one dependency resolved from the scope, and
 * scopeRegistrationDefinition registers it as scoped.
 */
package de

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.productlist.UserProfileViewModel

val scopedFilterServiceDefinition : (Scope, ParametersHolder) -> UserProfileViewModel = {
        scope,
        _ ->
    UserProfileViewModel(
        scope.get()
    )
}
