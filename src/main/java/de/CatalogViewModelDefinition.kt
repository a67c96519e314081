/*
 * Builds a StoresViewModel from the scope's store repository, ignoring any passed parameters.
 */
package de

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.stores.StoresViewModel

val catalogViewModelDefinition: (Scope, ParametersHolder) -> StoresViewModel = { scope, _ ->
    StoresViewModel(
        storeRepository = scope.get(),
    )
}
