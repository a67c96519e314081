/*
 * Builds GetCarFromGarageUseCase for Koin, resolving the user and car data repositories by type
 * from the scope, so both bindings must exist first.
 */
package app.di3

import app.domain.garage.GetCarFromGarageUseCase
import mn.a_2
import org.koin.core.scope.Scope

object GetCarFromGarageUseCaseDefinition : Function2<Scope, a_2, GetCarFromGarageUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetCarFromGarageUseCase {
        return GetCarFromGarageUseCase(
            userRepository = scope.get(),
            carDataRepository = scope.get(),
        )
    }
}
