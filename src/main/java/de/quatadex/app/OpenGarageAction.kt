/*
 * Callback that takes no arguments: it hides the main screen's garage backdrop, then opens the
 * garage screen, passing one car's identifiers when an entry is given.
 */
package de.quatadex.app

import android.content.Intent

import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.features.garage.ui.GarageMainActivity

class OpenGarageAction(val activity: MainActivity, val entry: GarageEntry?) : () -> Unit {

    override fun invoke() {
        activity.hideGarageBackdrop()
        with(Intent(activity, GarageMainActivity::class.java)) {
            // With a null entry, no extras are sent, not even mode.
            entry?.let {
                putExtra("car_id", it.carId)
                putExtra("car_manufacturer_id", it.manufacturerId)
                putExtra("car_model_id", it.modelId)
                putExtra("mode", 1)
            }
            activity.startActivity(this)
        }
    }
}
