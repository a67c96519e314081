/*
 * Turns on the fragment's apply button if it is off, and binding must be non-null when invoked or
 * the !! throws.
 */
package app.garage

import de.quatadex.app.features.garage.ui.GarageKbaSelectListDialogFragment

class EnableButtonAction(private val fragment: GarageKbaSelectListDialogFragment):Function0<Unit> {
    override fun invoke() {
        if (!fragment.binding!!.applyButton.isEnabled) {
            fragment.binding!!.applyButton.isEnabled = true
        }
    }
}
