package app.account.di

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.SignUpUseCase
import app.usecases.account.TrackerHolder
import de.quatadex.app.features.account.registration.RegistrationNavArgs
import de.quatadex.app.features.account.registration.RegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

/**
 * The first injection parameter must be a RegistrationNavArgs;
 * the other arguments come from the scope in the order the constructor declares them.
 */
object RegistrationViewModelDefinition : Function2<Scope, ParametersHolder, RegistrationViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RegistrationViewModel = RegistrationViewModel(
        parameters.component1<RegistrationNavArgs>(),
        scope.get<SignUpUseCase>(),
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<TrackerHolder>(),
        scope.get<ResourceProvider>()
    )
}
