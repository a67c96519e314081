/*
 * Builds CompanyInformationViewModel for Koin by resolving the current-customer use case, the
 * resource provider and the customer-service-data use case from the scope, in constructor order,
 * and it ignores the passed parameters.
 */
package app.account.di

import resources.ResourceProvider
import app.usecases.account.GetCurrentCustomerUseCase
import app.usecases.GetCustomerServiceDataUseCase
import de.quatadex.app.features.account.business.CompanyInformationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CompanyInformationViewModelDefinition : Function2<Scope, ParametersHolder, CompanyInformationViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CompanyInformationViewModel = CompanyInformationViewModel(
        scope.get<GetCurrentCustomerUseCase>(), scope.get<ResourceProvider>(), scope.get<GetCustomerServiceDataUseCase>()
    )
}
