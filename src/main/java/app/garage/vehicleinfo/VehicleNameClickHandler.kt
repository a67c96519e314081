/*
 * Click handler that can be passed as a (View) -> Unit: it shows an empty-name error on the
 * vehicle name layout, or else asks the fragment to save the car.
 */
package app.garage.vehicleinfo

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment

class VehicleNameClickHandler(private val fragment: CustomerCarDetailsFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        with(fragment.binding) {
            val length = vehicleNameEditText.text.toString().length
            // Only zero length blocks saving; a name of three spaces has length 3 and is saved.
            if (length == 0) {
                vehicleNameLayout.showError(fragment.getString(R.string.garage_field_error_empty_vehicle_name))
            } else {
                fragment.saveCar()
            }
        }
    }
}
