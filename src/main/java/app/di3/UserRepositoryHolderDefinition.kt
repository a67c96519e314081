/*
 * Holds two Koin factories that each wrap a user repository resolved from the scope, each
 * producing a UserRepositoryHolder from a different package.
 */
package app.di3

import app.tracking2.UserRepositoryHolder
import mn.a_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TrackingUserRepositoryHolderDefinition : Function2<Scope, a_2, UserRepositoryHolder> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): UserRepositoryHolder {
        return UserRepositoryHolder(
            userRepository = scope.get()
        )
    }
}

/**
 * Declared to return Any, it builds app.usecase.UserRepositoryHolder, not the imported tracking
 * class.
 */
object UserRepositoryHolderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = app.usecase.UserRepositoryHolder(
        userRepository = scope.get(),
    )

}
