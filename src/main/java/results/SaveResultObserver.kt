package results

import androidx.lifecycle.Observer
import app.common.ui.Resource
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment

/**
 * Follows the saving of the car details ([kind] 2 is the save result of the car details screen):
 * the save button is disabled while saving, a saved car closes the garage screens through the
 * fragment's callback, and a failure re-enables the button and shows the error.
 */
class SaveResultObserver(private val fragment: CustomerCarDetailsFragment, private val kind: Int) :
    Observer<Resource<Boolean>> {

    override fun onChanged(value: Resource<Boolean>) {
        val saveButton = fragment.binding.customerCarDetailsSaveButton
        when (value) {
            is Resource.Loading -> saveButton.isEnabled = false
            is Resource.Success -> fragment.callback.onReset()
            is Resource.Failure -> {
                saveButton.isEnabled = true
                fragment.showError(
                    if (value.error is AppError.NetworkConnection) R.string.error_network_connection
                    else R.string.error_generic_message,
                    null
                )
            }
        }
    }
}
