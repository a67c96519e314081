/*
 * Turns a tapped address id into a navigation request. A null id becomes an empty addressId, which
 * is wrapped in the edit-address action and emitted through the view model as a
 * NavigateToNavDirection view action.
 */
package account.profile

import de.quatadex.app.features.account.editaddress.EditAddressNavArgs
import de.quatadex.app.features.account.profile.ProfileViewModel
import app.viewaction.ViewAction

class EditAddressClickHandler(
    private val viewModel: ProfileViewModel
) : (String?) -> Unit {

    override fun invoke(id: String?) {
        EditAddressNavArgs(addressId = id.orEmpty()).let {
            ActionPersonalDataFragmentToEditAddressFragment(
                editAddressNavArgs = it
            )
        }
            .also {
                viewModel.emitNavigationAction(ViewAction.NavigationAction.NavigateToNavDirection(it))
            }
    }
}
