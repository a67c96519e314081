/*
 * Builds AreRalraVikAvailableForGenArtUseCase for Koin from one scope dependency, resolved by the
 * constructor's parameter type, and ignores passed parameters.
 */
package app.di3

import ralravik.AreRalraVikAvailableForGenArtUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigWrapperDefinition :
    Function2<Scope, ParametersHolder, AreRalraVikAvailableForGenArtUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = AreRalraVikAvailableForGenArtUseCase(p1.get())
}
