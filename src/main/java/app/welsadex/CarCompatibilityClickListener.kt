/*
 * Click handler that puts the car compatibility fragment into Loading and runs a load action on
 * its view model. The clicked view is disabled during the call.
 */
package app.welsadex

import android.view.View
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.CarCompatibilityFragment

class CarCompatibilityClickListener(private val fragment: CarCompatibilityFragment) : (View?) -> Unit {
    override fun invoke(v: View?) {
        v?.isEnabled = false

        val fragment = fragment
        fragment.updateState(CarCompatibilityState.Loading)

        val model = fragment.getViewModel()
        model.execute(CarCompatibilityLoadAction(model))

        v?.isEnabled = true
    }

}
