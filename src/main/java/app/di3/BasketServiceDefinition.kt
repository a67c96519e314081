/*
 * Builds FilterAndDeleteInvalidCartEntriesUseCase for Koin. Its three constructor arguments are
 * resolved from the scope by inferred type, so each one needs an unqualified definition there.
 */
package app.di3

import app.usecases.FilterAndDeleteInvalidCartEntriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasketServiceDefinition :
    Function2<Scope, ParametersHolder, FilterAndDeleteInvalidCartEntriesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): FilterAndDeleteInvalidCartEntriesUseCase {
        return FilterAndDeleteInvalidCartEntriesUseCase(scope.get(), scope.get(), scope.get())
    }
}
