/*
 * Handles taps on the last-seen products list inside the product details fragment. Wish-list taps
 * are launched in the view model's coroutine scope, and price visibility is asked of the view
 * model. A tap on a different product is put on the fragment's action queue, where it is tracked
 * and then opened as a new product details screen. Each callback body sits in runCatching, so
 * exceptions it throws directly are discarded. Errors raised inside the launched coroutine fall
 * outside that guard.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.lastseen.LastSeenItem
import tracking.ProductDetailTracker
import de.quatadex.app.ProductParcel
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import de.quatadex.app.features.catalog.ui.productdetails.enqueue
import kotlinx.coroutines.launch

class ProductDetailsCallbacks(private val fragment: ProductDetailsFragment) :
    LastSeenProductAdapter.LastSeenListener {

    override fun onWishListClicked(item: LastSeenItem) {
        runCatching {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.onLastSeenWishListClicked(item)
            }
        }
    }

    override fun isPriceVisible(): Boolean {
        // Hides prices when the view model lookup throws.
        return runCatching { fragment.viewModel.fetchPriceVisibility() }.getOrDefault(false)
    }

    override fun onItemClicked(view: View, item: LastSeenItem) {
        runCatching {
            // A tap on the product already shown does nothing, so the same page is not opened
            // again.
            if (fragment.product.id != item.product.id) {
                fragment.actionQueue.enqueue {
                    ProductDetailTracker.track(
                        AnalyticsEvent.LAST_SEEN_PRODUCT_CLICK,
                        mapOf(
                            "id" to item.product.id,
                            "name" to item.product.name,
                            "brand" to item.product.brand?.name.toString(),
                            "category" to item.product.categoryUrl,
                            "price" to item.product.price,
                            "position" to item.position + 1
                        ),
                        null,
                        null,
                        fragment.firebaseTracker
                    )

                    // Pairs the item's list position with the product's default quantity. For
                    // position 2 the pair is (2, default amount), while the tracked position above
                    // is 3.
                    val productParcel = ProductParcel.create(
                        item.product,
                        "",
                        item.position to item.product.quantityAmountDefault
                    )
                    val navigationAction = ProductDetailsToProductDetailsAction(
                        productParcel,
                        null,
                        null,
                        fragment.productDetailsRoot.trackingName
                    )
                    // NavController.navigate throws when the current destination has no such
                    // action, and that failure sends control to the fallback.
                    runCatching {
                        fragment.findNavController().navigate(navigationAction)
                    }.getOrElse {
                        // Fall back to a manual transition when the navigation controller cannot handle the action
                        fragment.navigateToDetails(navigationAction, fragment.requireView().parent as View)
                    }
                }
            }
        }
    }
}
