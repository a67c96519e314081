/*
 * Keeps the VIN checkbox and the VIN field's end icon in step with the typed text after every
 * edit. The checkbox is usable and ticked only at exactly 17 characters. The icon shows info when
 * the field is empty and close otherwise.
 */
package app.garage.vehicleinfo

import android.text.Editable
import android.text.TextWatcher
import de.quatadex.app.R
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment

class VinTextWatcher(private val fragment: CustomerCarDetailsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.binding
        with(binding.vinCheckBox) {

            // A complete VIN has 17 characters
            if (s.toString().length == 17) {
                isEnabled = true
                isChecked = true
            } else {
                isEnabled = false
                isChecked = false
            }

            // A null s becomes the string "null", which is not empty, so it gets the close icon
            // and a disabled box.
            if (s.toString().isEmpty()) {
                binding.vinLayout.setEndIconDrawable(R.drawable.ic_info_grey)
            } else {
                binding.vinLayout.setEndIconDrawable(R.drawable.ic_close_icon)
            }
        }
    }
}
