/*
 * Wraps deletion as a no-argument function: invoking it reads the fragment's view model and
 * launches deleteAddressCoroutine through it.
 */
package app.editaddress

import de.quatadex.app.features.account.editaddress.EditAddressFragment
import kotlinx.coroutines.launch

internal class DeleteAddressAction(
    val fragment: EditAddressFragment
) :
    () -> Unit {
    override fun invoke() {
        with(fragment) {
            val model = viewModel
            model.launch { deleteAddressCoroutine(model) }
        }
    }
}
