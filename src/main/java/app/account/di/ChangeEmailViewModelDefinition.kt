package app.account.di

import de.quatadex.app.features.account.editemail.ChangeEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider
import usecases.ChangeEmailUseCase

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object ChangeEmailViewModelDefinition : Function2<Scope, ParametersHolder, ChangeEmailViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ChangeEmailViewModel = ChangeEmailViewModel(
        scope.get<ChangeEmailUseCase>(),
        scope.get<ResourceProvider>()
    )
}
