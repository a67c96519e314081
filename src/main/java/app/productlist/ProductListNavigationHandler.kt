package app.productlist

import android.view.View
import androidx.navigation.fragment.findNavController
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment

class ProductListNavigationHandler(private val fragment: ProductListFragment) : (View) -> Unit {

    /**
     * Pops one destination off the back stack. The clicked view is not used.
     */
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
    }

}
