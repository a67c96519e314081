package app.account.di

import de.quatadex.app.features.account.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider
import usecases.TrackPasswordResetUseCase

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
internal object ForgotPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ForgotPasswordViewModel = ForgotPasswordViewModel(
        scope.get<ResourceProvider>(),
        scope.get<TrackPasswordResetUseCase>()
    )
}
