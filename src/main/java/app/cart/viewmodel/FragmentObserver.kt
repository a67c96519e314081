/*
 * Acts as one LiveData-style observer that routes each emitted value to a screen chosen by the
 * integer type: cart tracking for 0, a promotion dialog on product details for 1, search
 * suggestion states for 2, garage list filtering for 3, and the wishlist confirmation state for
 * any other number. Each branch casts both the stored fragment and the emitted value to the types
 * it expects, so a type that does not match the fragment, or an emission of the wrong shape,
 * throws ClassCastException. The fragment passed at construction is the only state it keeps.
 */
package app.cart.viewmodel

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.Resource
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import app.cart.tracking.CarSummary
import app.data.repository.TrackingCartUpdateInfo
import app.promotions.PromotionInfoPopupUiModel
import app.ui.CategoryPathHelper
import app.util2.FragmentUiHelper
import app.databinding.CartBinding
import app.search.suggestions.SearchToolbarQueryListener
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.PropertiesList
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.features.cart.cart.CartFragment
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import de.quatadex.app.features.catalog.ui.suggestions.SearchFragment
import de.quatadex.app.features.garage.ui.GarageItemsListFragment
import de.quatadex.app.features.wishlist.presentation.WishListFragment
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.errors.AppErrorView
import wishlist.WishlistViewModel
import java.util.HashMap

class FragmentObserver(private val fragment: BaseFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(o: Any) {
        // The else branch catches every type outside 0 to 3, so for example type 7 is handled as a
        // wishlist observer.
        when (type) {
            0 -> {
                fragment.let{
                    val fragment = it as CartFragment

                    // The emission must be a Pair of a nullable CarSummary and a
                    // TrackingCartUpdateInfo. A null cart or product makes the !! throw before any
                    // tracking event is sent.
                    o as Pair<*, *>
                    val carSummary = o.first as CarSummary?
                    val cartUpdateInfo = o.second as TrackingCartUpdateInfo
                    val cart = cartUpdateInfo.cart!!
                    val product: Product = cartUpdateInfo.product!!
                    val pageType = cartUpdateInfo.pageType

                    // The three ADD_TO_CART events are sent only for a positive amount. A zero or
                    // negative amount skips them, but it still reaches the Exponea cart_update
                    // event below.
                    if (cartUpdateInfo.amount > 0) {
                        fragment.firebaseTracker.apply {
                            setTracker(
                                TrackingEvent.create(
                                    AnalyticsEvent.ADD_TO_CART,
                                    mapOf(
                                        Pair("id", product.id),
                                        Pair("name", product.name),
                                        Pair("price", product.price),
                                        Pair("priceV2", product.price),
                                        Pair("brand", product.brand?.name.toString()),
                                        Pair("category", product.categoryUrl),
                                        Pair("quantity", cartUpdateInfo.amount.toString()),
                                        Pair("isDangerousGood", product.isHazardousGood)
                                    )
                                )
                            )
                        }
                        // The Adjust event carries the same product fields as the Firebase one,
                        // without priceV2 and with a fixed EUR currency.
                        fragment.adjustTracker.apply {
                            setTracker(
                                TrackingEvent.create(
                                    AnalyticsEvent.ADD_TO_CART,

                                    mapOf(
                                        Pair("id", product.id),
                                        Pair("name", product.name),
                                        Pair("price", product.price),
                                        Pair("currency", "EUR"),
                                        Pair("brand", product.brand?.name.toString()),
                                        Pair("category", product.categoryUrl),
                                        Pair("quantity", cartUpdateInfo.amount.toString()),
                                        Pair("isDangerousGood", product.isHazardousGood)
                                    )
                                )
                            )
                        }
                        fragment.googleTracker.apply {
                            // multiplyBy is called with the amount, and the rounded value of its
                            // result becomes valueToSum. If the product has no price, both values
                            // are null and the string "null" is sent.
                            val multiplyBy = product.prices.price?.multiplyBy(cartUpdateInfo.amount)
                            val valueToSum = multiplyBy?.roundedValue
                            setTracker(
                                TrackingEvent.create(
                                    AnalyticsEvent.ADD_TO_CART,
                                    mapOf(
                                        Pair("fb_currency", "EUR"),
                                        Pair("valueToSum", valueToSum.toString())
                                    )
                                )
                            )
                        }
                    }
                    // The category names come from the product's category URL. Further down,
                    // category_1 to category_3 fall back to an empty string when the path has
                    // fewer than three names.
                    val categoryList  = CategoryPathHelper.namesFromUrl(product.categoryUrl)
                    // With no selected car, the empty string is sent as car_selected.
                    val car = carSummary?: ""
                    // Takes the first category's filterSetIdentifier, splits it on dots and keeps
                    // the fourth part, then splits that on underscores and keeps the second part.
                    // For example, "a.b.c.x_42" gives "42". An empty category list or too few
                    // parts throws, and the exception is caught as "". A null identifier gives
                    // null, which is sent as "".
                    val categoryId = try {
                        product.categories[0].filterSetIdentifier?.split(".")?.get(3)?.split("_")?.get(
                            1
                        )
                    } catch (e: Exception) {
                        ""
                    }

                    fragment.exponeaTracker.apply {
                        // discount_value is rrp minus price. For example, rrp 20 and price 15 give
                        // 5.0, a missing price counts as 0.0, and a missing rrp gives 0.
                        // total_price_without_tax adds shipping costs to the net grand total, so
                        // shipping 4.90 and net 50.00 give 54.90.
                        val eventProperties = mapOf(
                            Pair("action", cartUpdateInfo.action),
                            Pair("page_type", pageType),
                            Pair("product_id", product.sku.toString()),
                            Pair("title", product.name),
                            Pair("brand", product.brand?.name.toString()),
                            Pair("price", product.prices.price?.roundedValue.toString()),
                            Pair("price_local_currency", product.prices.price?.roundedValue.toString()),
                            Pair("discount_percentage", product.discount?.value ?: 0),
                            Pair(
                                "discount_value",
                                product.prices.rrp?.roundedValue?.let { rrp ->
                                    rrp.toDouble() - (product.prices.price?.roundedValue?.toDouble() ?: 0.0)
                                } ?: 0
                            ),
                            Pair("original_price", product.prices.priceNet?.roundedValue.toString()),
                            Pair("original_price_local_currency", product.prices.priceNet?.roundedValue.toString()),
                            Pair("total_quantity", cart.totalAmount.toString()),
                            Pair("product_list", cart.productWithAmountAsStringList),
                            Pair("product_ids", cart.productsIds.toString()),
                            Pair("total_price", cart.grandTotalGross.roundedValue.toString()),
                            Pair(
                                "total_price_without_tax",
                                cart.shippingCosts.roundedValue
                                    .add(cart.grandTotalNet.roundedValue).toString()
                            ),
                            Pair("total_price_local_currency", cart.grandTotalGross.roundedValue.toString()),
                            Pair("local_currency", "EUR"),
                            Pair("category_1", categoryList.getOrElse(0) { "" }),
                            Pair("category_2", categoryList.getOrElse(1) { "" }),
                            Pair("category_3", categoryList.getOrElse(2) { "" }),
                            Pair("categories_path", categoryList.joinToString(">")),
                            Pair("category_id", categoryId ?: ""),
                            Pair("categories_ids", product.categoriesIdsList),
                            Pair("language", "de"),
                            Pair("domain", "app_android-exampleshop-de"),
                            Pair("car_selected", car)
                        )
                        // Only sent to Exponea when this tracker is enabled
                        if (isReady()) {
                            // The properties are copied into a new HashMap-backed PropertiesList,
                            // and Exponea records them as the event type "cart_update".
                            val propertiesList = PropertiesList(HashMap())
                            propertiesList.properties.putAll(eventProperties)
                            Exponea.trackEvent(properties = propertiesList, eventType = "cart_update")
                        }
                    }
                    // The checkout sheet is shown again after every emission, whether or not the
                    // amount was positive, while the cart's state has rows to check out.
                    val binding = fragment.binding as CartBinding
                    // Comparing with true hides the sheet when the binding has no model, because
                    // the value is then null.
                    binding.checkoutSheet.isVisible = binding.model?.showBottomCheckoutUi == true

                }
            }
            // Only PromotionInfoPopupUiModel emissions are handled here, and any other value is
            // ignored.
            1 -> {
                fragment.let {
                    val fragment = it as ProductDetailsFragment
                    when(o) {
                        is PromotionInfoPopupUiModel -> {
                            // Missing header, content or fine print become empty strings, so
                            // formatting never receives null.
                            val header = o.header?: ""
                            val content = o.content?: ""
                            val finePrint = o.finePrint?: ""

                            // All three parts are formatted with the same string resource. The
                            // header becomes the dialog title, and the content and fine print are
                            // joined by one space to form the HTML message.
                            val headerString = fragment.getString(R.string.discount_info_fine_print, header)
                            val contentString = fragment.getString(R.string.discount_info_fine_print, content)
                            val finePrintString = fragment.getString(R.string.discount_info_fine_print, finePrint)
                            val message = "$contentString $finePrintString"
                            val ok = fragment.getString(R.string.dialog_button_ok)

                            FragmentUiHelper.showHtmlConfirmDialog(fragment, headerString, message, ok)
                        }
                    }
                }
            }
            2 -> {
                fragment.let {
                    val fragment = it as SearchFragment
                    // The value must be a Resource. Each state updates the suggestion list and the
                    // error view directly through view lookups, so these calls need the fragment's
                    // view to exist, which requireView enforces by throwing.
                    val state = o as Resource<*>

                    when (state) {
                        is Resource.Loading -> {
                            // Loading only hides the error view and leaves the list's visibility
                            // as the previous state set it.
                            fragment.requireView().findViewById<AppErrorView>(
                                R.id.suggestions_error
                            ).visibility = View.GONE
                        }
                        is Resource.Success -> {
                            fragment.requireView().findViewById<RecyclerView>(
                                R.id.suggestions_recyclerview
                            ).visibility = View.VISIBLE
                            fragment.requireView().findViewById<AppErrorView>(
                                R.id.suggestions_error
                            ).visibility = View.GONE

                            // Success hands the current search text and the new suggestion list to
                            // the adapter, then redraws the whole list. The list cast is
                            // unchecked, so wrong element types only fail when the items are read.
                            fragment.viewAdapter.apply {
                                this.searchText = fragment.searchText
                                this.suggestions = state.data as List<de.quatadex.app.domain.models.Suggestion>
                                this.notifyDataSetChanged()
                            }
                        }
                        is Resource.Failure -> {

                            // Failure hides the list and shows the error, records the error page
                            // for tracking, and makes the error button run
                            // SearchToolbarQueryListener for this fragment to retry.
                            fragment.requireView().findViewById<RecyclerView>(
                                R.id.suggestions_recyclerview
                            ).visibility = View.GONE

                            fragment.requireView().findViewById<AppErrorView>(
                                R.id.suggestions_error
                            ).showThrowable(state.error)

                            fragment.requireView().findViewById<AppErrorView>(
                                R.id.suggestions_error
                            ).trackErrorPage(fragment.requireActivity())

                            fragment.requireView().findViewById<AppErrorView>(
                                R.id.suggestions_error
                            ).binding.appErrorButton.setOnClickListener(SearchToolbarQueryListener(fragment)::invoke)
                        }
                    }
                }
            }
            3 -> {
                fragment.let {
                    val fragment = it as GarageItemsListFragment
                    // Each emitted string is passed straight to the view model as the filter text
                    // for the garage list.
                    val text = o as String

                    fragment.viewModel.apply {
                        filterItems(text)
                    }
                }
            }
            else -> {
                fragment.let {
                    val fragment = it as WishListFragment
                    val state = o as WishlistViewModel.ConfirmationState

                    when (state) {
                        is WishlistViewModel.ConfirmationState.Hidden -> {
                            // Hidden only hides the empty-state view and leaves the logout banner
                            // unchanged.
                            fragment.mainBinding.emptyState.rootView.visibility = View.GONE
                        }
                        is WishlistViewModel.ConfirmationState.Visible -> {
                            // The banner is hidden first, then setLogOutBannerVisibility decides
                            // its final state from state.visible. Reversing the two calls would
                            // always leave the banner hidden.
                            fragment.mainBinding.logOutBanner.visibility = View.GONE
                            fragment.setLogOutBannerVisibility(state.visible)
                            fragment.mainBinding.emptyState.rootView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }


}
