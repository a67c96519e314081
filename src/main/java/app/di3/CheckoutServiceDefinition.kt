/*
 * Builds GetRalraVikFromGenArtUseCase for Koin, resolving both constructor arguments from the
 * scope by inferred type and ignoring the parameters holder.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ralravik.GetRalraVikFromGenArtUseCase

internal object CheckoutServiceDefinition :
    Function2<Scope, ParametersHolder, GetRalraVikFromGenArtUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetRalraVikFromGenArtUseCase {
        return GetRalraVikFromGenArtUseCase(p1.get(), p1.get())
    }
}
