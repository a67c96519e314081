package app.account.di

import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.account.ResourceLoader
import de.quatadex.app.features.account.personal.PersonalDataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object PersonalDataViewModelDefinition : Function2<Scope, ParametersHolder, PersonalDataViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PersonalDataViewModel = PersonalDataViewModel(
        scope.get<GetCurrentCustomerUseCase>(),
        scope.get<ResourceLoader>(),
        scope.get<ResourceProvider>()
    )
}
