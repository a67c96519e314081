package app.productlist

import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pagination.delayForPage

class ProductListLiveDataCollector(private val fragment: ProductListFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is based on the page before it is reset to 1 below, so a later page waits for
        // its own delay.
        delay(delayForPage(fragment.getProductListViewModel().currentPage))
        fragment.showFilterSheet(true)

        // Back to the first page once the sheet is shown
        fragment.getProductListViewModel().currentPage = 1
    }

}
