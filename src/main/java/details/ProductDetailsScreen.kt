package details

import app.ui.listeners.ProductDetailsCallbacks
import app.ui.listeners.LastSeenProductAdapter
import app.ui.listeners.ProductDetailsListener
import de.quatadex.app.presentation.ui.custom.AppToolbar

/** The product details screen as its toolbar and view model see it. */
interface ProductDetailsView : AppToolbar.SearchIconListener {
    fun openSearch()
    fun onError2(t: Throwable)

    override fun onSearchIconClicked() = openSearch()
}

/** The screen's names for the last-seen list's row factory and its listener. */
typealias LastSeenProductDelegate = LastSeenProductAdapter
typealias LastSeenProductClickListener = ProductDetailsCallbacks

/** The screen's name for the bundled parts' listener. */
typealias BundledProductClickListener = ProductDetailsListener
