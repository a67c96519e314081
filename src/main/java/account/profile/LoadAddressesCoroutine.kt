/*
 * Loads the customer's addresses. It first shows the address list and its progress bar, then
 * passes a success to updateAddresses and a failure to handleError; any other result leaves the
 * state as set.
 */
package account.profile

import de.quatadex.app.features.account.profile.ProfileViewModel
import app.network.call.CallResult

suspend fun loadAddressesCoroutine(model: ProfileViewModel) {
    model.state.value = model.state.value.copy(
        showAccountAddressRecyclerview = true,
        showAddressesProgressbar = true
    )
    val response = model.loadAddressesUseCase.loadAddresses()
    when (response) {
        is CallResult.Success -> {
            model.updateAddresses(response)
        }
        is CallResult.Failure -> {
            model.handleError(response)
        }
        else -> Unit
    }
}
