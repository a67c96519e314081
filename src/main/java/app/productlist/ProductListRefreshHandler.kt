package app.productlist

import android.view.View
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment

class ProductListRefreshHandler(private val fragment: ProductListFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The clicked view is ignored. The view model re-applies its current filters.
        fragment.getProductListViewModel().applyFilters()
    }

}
