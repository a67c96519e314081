package app.listeners

import android.os.Bundle
import app.inject.ErrorHandler
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductCategory
import dialog.DialogMessage

/**
 * The main screen as its view model and the deep-link handling see it. The deep-link targets
 * (unresolved, shop, cart, wishlist, filtered category) are the main screen's own calls under
 * the names the deep-link code uses.
 */
interface MainView : ErrorHandler {
    fun showMessageDialog(message: DialogMessage)
    fun showDeeplinkError()
    fun setLoading(loading: Boolean)
    fun cartTab()
    fun showCart()
    fun openCatalog()
    fun onHandleIntentProcessed()
    fun openCategory(category: ProductCategory)
    fun openProductList(category: ProductCategory, filters: List<Filter>)
    fun openProductDetails(product: Product)
    fun openSearch(searchTerm: String)
    fun navigateTo(deepLinkUrl: String?)
    fun showAlert(title: String, message: String)
    fun showProductDetails(product: Product?)
    fun openProductDetailsFragment(args: Bundle, containerId: Int)

    fun onDeeplinkUnresolved() = showDeeplinkError()
    fun openShop() = openCatalog()
    fun openCart() = showCart()
    fun openWishlist(product: Product?) = showProductDetails(product)
    fun openCategory(category: ProductCategory, filters: List<Filter>) = openProductList(category, filters)
}
