/*
 * Sends the given AddressDto to the view model's add-or-change use case and emits a
 * back-navigation action only on success; a failure returns silently, as in
 * deleteAddressCoroutine.
 */
package app.editaddress

import app.network.call.CallResult
import app.viewaction.ViewAction
import de.quatadex.app.domain.clean.dto.editAddress.AddressDto
import de.quatadex.app.features.account.editaddress.EditAddressViewModel

internal suspend fun updateAddressCoroutine(viewModel: EditAddressViewModel, address: AddressDto) {
    val addOrUpdateResponse = viewModel.addOrChangeAddressUseCase.updateOrAddAddress(address)
    when (addOrUpdateResponse) {
        is CallResult.Success<*> -> {
            viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateBackAction)
        }

        is CallResult.Failure -> {
            //no-op
        }
    }
}
