/*
 * Koin factory for the change-password view model; it takes the current-customer and password
 * sources, the resource provider and the failure tracker from the scope.
 */
package app.account.di

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.PasswordDataSource
import de.quatadex.app.features.account.password.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider
import usecases.TrackUpdatePasswordFailedUseCase

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object ChangePasswordViewModelDefinition : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    /**
     * scope.get throws when a type has no definition, so all four types must be registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChangePasswordViewModel = ChangePasswordViewModel(
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<PasswordDataSource>(),
        scope.get<ResourceProvider>(),
        scope.get<TrackUpdatePasswordFailedUseCase>()
    )
}
