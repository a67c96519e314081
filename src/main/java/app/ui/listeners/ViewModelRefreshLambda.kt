/*
 * A view callback that ignores the tapped view and has the fragment's view model refresh.
 */
package app.ui.listeners

import android.view.View
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment

class ViewModelRefreshLambda(private val fragment: ProductDetailsFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.viewModel.refresh()
    }
}
