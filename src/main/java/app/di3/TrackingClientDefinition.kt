/*
 * Builds an AccountTracker for Koin from one dependency the scope resolves by its constructor
 * parameter type.
 */
package app.di3

import app.usecases.account.AccountTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackingClientDefinition : Function2<Scope, ParametersHolder, AccountTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountTracker {
        return AccountTracker(scope.get())
    }
}
