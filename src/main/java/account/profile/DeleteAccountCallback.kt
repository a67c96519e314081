/*
 * Starts account deletion when invoked by launching deleteAccountCoroutine in the profile
 * fragment's view model scope, so the work is cancelled when that view model is cleared.
 */
package account.profile

import androidx.lifecycle.viewModelScope
import de.quatadex.app.features.account.profile.ProfileFragment
import kotlinx.coroutines.launch

class DeleteAccountCallback(private val profileFragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        val model = profileFragment.viewModel
        model.viewModelScope.launch {
            deleteAccountCoroutine(model)
        }
    }
}
