/*
 * Deletes the address identified by the view model's params and emits a back-navigation action
 * only on success; a failure returns without emitting anything.
 */
package app.editaddress

import app.network.call.CallResult
import app.viewaction.ViewAction
import de.quatadex.app.features.account.editaddress.EditAddressViewModel

internal suspend fun deleteAddressCoroutine(viewModel: EditAddressViewModel) {
    val deleteResponse = viewModel.deleteCustomerAddressUseCase.deleteAddress(viewModel.params.addressId)
    when (deleteResponse) {
        is CallResult.Success<*> -> {
            viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
        }

        is CallResult.Failure -> {
            // no-op
        }
    }
}
