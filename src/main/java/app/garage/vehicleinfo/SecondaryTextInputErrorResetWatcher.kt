/*
 * Text watcher that acts only after each edit: it calls applyNormalStyle(true) on the fragment's
 * VIN layout, so any error styling there is reset once the text changes. The before-change and
 * during-change callbacks do nothing.
 */
package app.garage.vehicleinfo

import android.text.Editable
import android.text.TextWatcher
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment

class SecondaryTextInputErrorResetWatcher(private val fragment: CustomerCarDetailsFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.vinLayout.applyNormalStyle(true)
    }
}
