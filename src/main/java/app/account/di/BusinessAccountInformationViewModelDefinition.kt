package app.account.di

import app.usecases.GetCustomerServiceDataUseCase
import de.quatadex.app.features.account.business.BusinessAccountInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; every argument comes from the scope in the order the constructor
 * declares them.
 */
object BusinessAccountInformationViewModelDefinition : Function2<Scope, ParametersHolder, BusinessAccountInformationViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BusinessAccountInformationViewModel = BusinessAccountInformationViewModel(
        scope.get<GetCustomerServiceDataUseCase>()
    )
}
