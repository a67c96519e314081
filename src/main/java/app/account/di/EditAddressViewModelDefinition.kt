package app.account.di

import app.resources.ResourceProvider
import app.usecases.account.AddOrChangeAddressUseCase
import app.usecases.account.GetCustomerAddressUseCase
import app.usecases.account.GetCustomerUseCase
import de.quatadex.app.features.account.editaddress.EditAddressNavArgs
import de.quatadex.app.features.account.editaddress.EditAddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditAddressViewModelDefinition : Function2<Scope, ParametersHolder, EditAddressViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EditAddressViewModel {
        // The first injection parameter must be an EditAddressNavArgs. If it is missing or of
        // another type, creating the view model fails.
        val args = parameters.component1<EditAddressNavArgs>()
        // dependencies are resolved in this order before being passed on
        val getCustomerUseCase = scope.get<GetCustomerUseCase>()
        val getCustomerAddressUseCase = scope.get<GetCustomerAddressUseCase>()
        val addOrChangeAddressUseCase = scope.get<AddOrChangeAddressUseCase>()
        val resourceProvider = scope.get<ResourceProvider>()
        // The constructor order differs from the resolution order: both address use cases come
        // before GetCustomerUseCase, so keep the arguments aligned with the constructor.
        return EditAddressViewModel(
            args,
            getCustomerAddressUseCase,
            addOrChangeAddressUseCase,
            getCustomerUseCase,
            resourceProvider
        )
    }
}
