/*
 * Click handler that switches the fragment's item error view to LOADING and asks the view model to
 * load the disclaimer for its params id.
 */
package app.welsadex

import android.view.View
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.DisclaimerFragment
import de.quatadex.app.presentation.ui.errors.ItemErrorView

class DisclaimerLoadingAction(private val fragment: DisclaimerFragment) : (View?) -> Unit {
    override fun invoke(v: View?) {
        v?.isEnabled = false

        val fragment = fragment

        // requireView throws if the fragment has no view.
        fragment.requireView().findViewById<ItemErrorView>(R.id.item_error_view)
            .setState(ItemErrorView.ItemState.LOADING)

        val model = fragment.getViewModel()
        model.loadDisclaimer(model.params.id)

        v?.isEnabled = true
    }
}
