/*
 * Despite the object's name, this Koin factory builds a GetProductDisclaimerUseCase, resolving a
 * catalog repository and an error parser from the scope.
 */
package app.di3

import app.usecases.GetProductDisclaimerUseCase
import mn.a_2
import org.koin.core.scope.Scope

object LoadingUseCaseDefinition : Function2<Scope, a_2, GetProductDisclaimerUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetProductDisclaimerUseCase {
        return GetProductDisclaimerUseCase(
            catalogRepository = scope.get(),
            errorParser = scope.get()
        )
    }
}
