/*
 * Reacts to a quantity picked in the product details spinner. It chooses between the add-to-cart
 * and enquiry buttons and turns the picked entry into a number. It then pushes that number into
 * the fragment's view model, the scoped user profile model and, on wishlist pages, the wishlist
 * amount. Entries containing "+" open a dialog offering a call to customer service. The shared
 * userSelection flag is read but never written here, and it gates the availability query, tracking
 * and the wishlist update.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R
import app.pagetype.ProductDetailPageType
import app.productlist.UserProfileViewModel
import app.usecases.GetCustomerServiceDataUseCase
import de.quatadex.app.util.Resource
import app.util2.FragmentUiHelper
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class QuantitySpinnerListener(
    private val productDetailsUiModel: ProductDetailsUiModel,
    private val quantities: List<String>,
    private val fragment: ProductDetailsFragment,
    private val userSelection: Ref.BooleanRef,
) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val root = fragment.requireView()
        // Picks the numeric quantity string used by everything below. Only an unavailable
        // product's last entry takes the enquiry path, and its "+" is stripped so toInt works
        // later, e.g. "10+" gives "10".
        val selectedItem: String = if (
            productDetailsUiModel.isNotAvailable()
            && position == quantities.size - 1
        ) {
            root.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).visibility = View.GONE
            root.findViewById<MaterialButton>(R.id.productdetails_product_enquire_button).visibility =
                View.VISIBLE
            // The availability query opens only while userSelection is true.
            quantities[position].replace("+", "")
                .also { if (userSelection.element) fragment.showAvailabilityQuery() }
        } else {
            root.findViewById<MaterialButton>(R.id.productdetails_add_to_cart_button).visibility = View.VISIBLE
            root.findViewById<MaterialButton>(R.id.productdetails_product_enquire_button).visibility =
                View.GONE
            (root.findViewById<AppCompatSpinner>(R.id.productdetails_order_count_spinner)
                .selectedItem as String).let {
                // This branch reads the spinner's current item rather than quantities[position].
                if (it.contains("+")) {
                    val quantityFromPermanentItem = it.replace("+", "")
                    val dialog =
                        GetCustomerServiceDataUseCase.getDefaultServiceData(fragment.viewModel.customerService)
                    // A "+" entry opens a confirm dialog showing the stripped number and the
                    // default service phone, and its call button runs CustomerServicePhoneLambda.
                    FragmentUiHelper.showConfirmDialog(
                        fragment,
                        fragment.getString(R.string.request_quantity_title),
                        fragment.getString(
                            R.string.request_quantity_text,
                            quantityFromPermanentItem,
                            dialog.phoneDisplay
                        ),
                        fragment.getString(R.string.dialog_call_button),
                        fragment.getString(R.string.dialog_button_cancel),
                        CustomerServicePhoneLambda(fragment, dialog)
                    )
                    (quantityFromPermanentItem.toInt().minus(1)).toString().apply {
                        // The branch then yields one less than the "+" number and moves the
                        // spinner to the second-to-last entry without animation, e.g. "10+" shows
                        // 10 in the dialog and selectedItem becomes "9".
                        val spinner = root.findViewById<AppCompatSpinner>(R.id.productdetails_order_count_spinner)
                        spinner.setSelection(spinner.adapter.count - 2, false)
                    }
                } else it
            }
        }
        val detailsViewModel = fragment.viewModel
        // Throws NumberFormatException if the chosen entry is not a plain integer.
        val quantity = selectedItem.toInt()
        // Only a loaded model is updated. The quantity goes into the second slot of pair,
        // availability is recomputed for it, and the model is written back in a new Success. Any
        // other Resource state leaves it untouched.
        if (detailsViewModel.productDetails.value is Resource.Success<*>) {
            val uiModel =
                (detailsViewModel.productDetails.value as Resource.Success<*>).data as ProductDetailsUiModel
            uiModel.pair = Pair(uiModel.pair.first, quantity)
            uiModel.setAvailability(quantity)
            detailsViewModel.productDetails.value = Resource.Success(uiModel)
        }
        if (userSelection.element) {
            val trackingViewModel = fragment.viewModel
            if (trackingViewModel.productDetails.value is Resource.Success<*>) {
                val uiModel =
                    (trackingViewModel.productDetails.value as Resource.Success<*>).data as ProductDetailsUiModel
                // Logs only when userSelection is true, the displayed availability changed and the
                // tracker is ready. A product without categories sends a single space for both
                // category fields.
                if (uiModel.isDisplayedAvailabilityChanged()) {
                    val tracker = trackingViewModel.firebaseTracker
                    val params = mapOf(
                        "oldAvailability" to uiModel.oldAvailability.toString(),
                        "newAvailability" to uiModel.currentAvailability.toString(),
                        "id" to uiModel.product.id,
                        "categoryName" to (uiModel.product.categories.firstOrNull()?.title ?: " "),
                        "category" to (uiModel.product.categories.firstOrNull()?.url ?: " ")
                    )
                    if (tracker.isReady()) {
                        tracker.firebaseAnalytics.logEvent(
                            "productAvailability_changedWithQuantity",
                            tracker.toBundle(params)
                        )
                    }
                }
            }
        }
        (fragment.scopedModel.value as UserProfileViewModel?)?.apply {
            val productNumber = productDetailsUiModel.pair.first
            val count = selectedItem.toInt()
            // Publishes the product number and count to the scoped profile model only while its
            // selection mode is on. A null scoped model skips this.
            if (isSelectionEnabled) {
                selectedProductCount.value = Pair(productNumber, count)
            }
        }
        val origin = fragment.productDetailsRoot
        // Wishlist pages save the new amount in the view model's coroutine scope, again only while
        // userSelection is true.
        if (origin == ProductDetailPageType.WISHLIST && userSelection.element) {
            fragment.viewModel.let {
                val product = productDetailsUiModel.product
                val amount = selectedItem.toInt()
                it.viewModelScope.launch {
                    it.updateWishlistAmount(product, amount)
                }
            }
        }
    }
}
