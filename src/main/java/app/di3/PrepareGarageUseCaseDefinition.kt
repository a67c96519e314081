/*
 * Builds PrepareGarageUseCase for Koin by resolving each of its constructor arguments by type from
 * the scope; how long the resulting instance lives depends on how this definition is registered.
 */
package app.di3

import app.usecases.account.PrepareGarageUseCase
import mn.a_2
import org.koin.core.scope.Scope

object PrepareGarageUseCaseDefinition : Function2<Scope, a_2, PrepareGarageUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): PrepareGarageUseCase {
        // Four dependencies, including isVINActiveUseCase; if any one is unregistered, creation
        // fails.
        return PrepareGarageUseCase(
            userRepository = scope.get(),
            carDataRepository = scope.get(),
            errorParser = scope.get(),
            isVINActiveUseCase = scope.get()
        )
    }
}
