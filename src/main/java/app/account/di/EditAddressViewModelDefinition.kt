/*
 * Builds EditAddressViewModel for Koin by combining the navigation arguments passed at the request
 * site with the address use cases and the resource provider resolved from the scope.
 */
package app.account.di

import resources.ResourceProvider
import de.quatadex.app.features.account.editaddress.EditAddressNavArgs
import de.quatadex.app.features.account.editaddress.EditAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.AddOrChangeAddressUseCase
import usecases.DeleteCustomerAddressUseCase
import usecases.GetCustomerAddressUseCase

object EditAddressViewModelDefinition : Function2<Scope, ParametersHolder, EditAddressViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EditAddressViewModel {
        // The caller has to pass EditAddressNavArgs as the first parameter when requesting this
        // view model; otherwise Koin cannot resolve this value and no view model is made.
        val args = parameters.component1<EditAddressNavArgs>()
        // dependencies are resolved in this order before being passed on
        val getCustomerAddressUseCase = scope.get<GetCustomerAddressUseCase>()
        val deleteCustomerAddressUseCase = scope.get<DeleteCustomerAddressUseCase>()
        val addOrChangeAddressUseCase = scope.get<AddOrChangeAddressUseCase>()
        val resourceProvider = scope.get<ResourceProvider>()
        // The arguments follow the constructor order.
        return EditAddressViewModel(
            args,
            getCustomerAddressUseCase,
            deleteCustomerAddressUseCase,
            addOrChangeAddressUseCase,
            resourceProvider
        )
    }
}
