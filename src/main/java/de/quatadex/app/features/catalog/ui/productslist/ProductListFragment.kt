/*
 * Shows one paged product list whose content comes from ProductListViewModel2, built from the
 * ProductlistParcel that onCreate reads from the navigation arguments. onViewCreated sets up the
 * toolbar, the retry and filter buttons, then binds each view-model stream to an observer tied to
 * the view's lifecycle. The fragment is the adapter's row and pagination listener. Row taps are
 * tracked and then navigate, cart and wishlist taps run view-model suspend functions in the view's
 * coroutine scope, and page taps call the view model directly. The parcel must be set before the
 * view model is first read, because the view model is built from it.
 */
package de.quatadex.app.features.catalog.ui.productslist

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.catalog.categories.CategoryObserver
import app.catalog.categories.FragmentStateObserver
import app.listeners.NavigationObserver
import app.productcard.PaginationAdapter
import app.productcard.ProductListAdapter
import app.productcard.ProductListRecyclerAdapter
import androidx.navigation.fragment.findNavController
import app.pagetype.ProductDetailPageType
import app.productlist.ActionProductListToProductDetails
import app.productlist.ProductListFragmentArgs
import app.productlist.ProductListItemUiModel
import app.productlist.ProductListNavigationHandler
import app.productlist.ProductListRefreshHandler
import app.productlist.ProductListViewModel2
import app.productlist.ViewStateObserver
import app.productlist.handleCartButtonClicked
import app.productlist.handleLikeButtonClicked
import app.productlist.listen
import app.ui.listeners.FragmentObserver
import app.util2.FragmentUiHelper
import com.google.android.material.button.MaterialButton
import de.quatadex.app.ProductParcel
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.R
import de.quatadex.app.domain.models.Product
import de.quatadex.app.features.catalog.ui.productslist.filter.FilterBottomSheetFragment
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.app.presentation.ui.errors.AppErrorView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.ProductDetailTracker

/**
 * Product list of a category or a search term (PLP): pages of products with sort and filter sheet,
 * promotion banner, wishlist flags and add to cart. The list, panels and events are rendered by
 * the observers in app.productlist and app.catalog.categories.
 */
class ProductListFragment : BaseFragment(R.layout.fragment_productlist), ProductListAdapter.ProductListListener,
    PaginationAdapter.PaginationListener {

    /**
     * Set once in onCreate. Reading it earlier, or reading the view model that is built from it,
     * throws because the property is not yet initialized.
     */
    lateinit var productListParcel: ProductlistParcel

    /**
     * Koin creates the view model lazily on first access and passes the parcel as its parameter,
     * so that first access has to come after onCreate.
     */
    val viewModel: ProductListViewModel2 by viewModel { parametersOf(productListParcel) }

    /**
     * Created with the fragment and kept when the view is recreated. The fragment is passed for
     * both listener parameters, and onDestroyView detaches the adapter from the old RecyclerView.
     */
    @JvmField
    val productsAdapter = ProductListRecyclerAdapter(this, this)

    fun getProductListViewModel(): ProductListViewModel2 = viewModel

    /** The first result count once tracked (NavigationObserver kind 1); null until then. */
    @JvmField
    var pendingPosition: Int? = null

    val eventTracker: AnalyticsTracker get() = exponeaTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and a bundle without the
        // parcel ends in an IllegalStateException, so the screen cannot open without one.
        productListParcel = ProductListFragmentArgs.fromBundle(requireArguments()).productListParcel
            ?: error("No productListParcel given")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<AppToolbar>(R.id.productlist_toolbar)) {
            setTitle(viewModel.getSearchOrCategoryName())
            setBackVisibility(true)
            setNavigationOnClickListener(ProductListNavigationHandler(this@ProductListFragment))
        }
        view.findViewById<AppErrorView>(R.id.productlist_error).binding.appErrorButton
            .setOnClickListener(ProductListRefreshHandler(this))
        view.findViewById<MaterialButton>(R.id.productlist_filter_button).setOnClickListener {
            // The toolbar button opens the full sheet: false means the sheet is not limited to
            // primary filters.
            showFilterSheet(false)
        }
        view.findViewById<RecyclerView>(R.id.productlist_recyclerview).adapter = productsAdapter

        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and are bound again by the next onViewCreated.
        viewModel.getProductsLiveData().observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        viewModel.getNetworkState().observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
        viewModel.wishlistUpdateEvent.observe(viewLifecycleOwner, CategoryObserver(this, 2))
        viewModel.promotionEvent.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.getResultCount().observe(viewLifecycleOwner, NavigationObserver(this, 1))
        viewModel.filterButtonState.observe(viewLifecycleOwner) { state ->
            with(view.findViewById<MaterialButton>(R.id.productlist_filter_button)) {
                isVisible = state.isVisible
                // With 3 active filters the label becomes the count string filled with 3. With 0
                // it falls back to the plain filter label.
                text = if (state.nrOfActiveFilters > 0) {
                    getString(R.string.productlist_filter_button_count, state.nrOfActiveFilters)
                } else {
                    getString(R.string.productlist_filter_button)
                }
            }
        }

        // listen runs in the view's scope, so it is cancelled with the view and started again with
        // the next one.
        viewLifecycleOwner.lifecycleScope.launch { listen() }
    }

    override fun onDestroyView() {
        // Detaching lets the destroyed view's RecyclerView be released, while the adapter itself
        // stays in the fragment for the next view.
        view?.findViewById<RecyclerView>(R.id.productlist_recyclerview)?.adapter = null
        super.onDestroyView()
    }

    fun showFilterSheet(primaryFiltersOnly: Boolean) {
        // If a sheet with this tag is already shown, nothing happens, so a second tap does not
        // stack another sheet.
        if (childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) != null) return
        FilterBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // The sheet reads the same parcel and the primary-only flag under these keys.
                putParcelable("PRODUCT_LIST_PARCEL", productListParcel)
                putBoolean("PRIMARY_FILTERS_ONLY", primaryFiltersOnly)
            }
        }.show(childFragmentManager, FilterBottomSheetFragment.TAG)
    }

    fun showHtmlConfirmDialog(title: String?, text: String, button: String?) {
        FragmentUiHelper.showHtmlConfirmDialog(this, title, text, button)
    }

    fun trackProductClick(product: Product, quantity: Int, position: Int) {
        // The tracked position is one-based, so the first row (index 0) is sent as 1. This event
        // goes through adjustTracker, not eventTracker.
        ProductDetailTracker.track(
            AnalyticsEvent.PRODUCT_CLICK,
            mapOf(
                "id" to product.id,
                "name" to product.name,
                "quantity" to quantity,
                "position" to position + 1
            ),
            null,
            null,
            adjustTracker
        )
    }

    override fun onQuantitySelected(position: Int, quantity: Int) {
        // Shifts the adapter position by the offset that positionOf(0) returns, to get an index
        // into items. With an offset of 1, position 3 updates items[2]. getOrNull ignores any
        // index outside the list.
        productsAdapter.items.getOrNull(position - productsAdapter.positionOf(0))?.apply {
            selectedQuantity = quantity
            setAvailability(quantity)
        }
    }

    override fun onAddToCart(product: ProductListItemUiModel, quantity: Int) {
        // indexOf gives -1 when the item is not in the list.
        val position = productsAdapter.items.indexOf(product)
        // The add-to-cart action runs first. The cart request is then launched in the view's
        // scope, so it is cancelled if the view goes away.
        AddToCartAction(this, product, position).invoke()
        viewLifecycleOwner.lifecycleScope.launch { viewModel.handleCartButtonClicked(product, quantity) }
    }

    override fun onError(throwable: Throwable) {
        FragmentUiHelper.showErrorDialog(
            this,
            R.string.error_generic_dialog_title,
            R.string.error_generic_message,
            R.string.dialog_button_ok
        )
    }

    override fun onQuantityConfirmed(item: ProductListItemUiModel, quantity: Int) {
        // Unlike onAddToCart, a confirmed quantity goes straight to the view model without the
        // add-to-cart action.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.handleCartButtonClicked(item, quantity) }
    }

    override fun onAvailabilityChanged(isAvailable: Boolean) = Unit

    override fun onQuantityTextClick(sku: String) {
        // Tapping the quantity text offers a phone call using the customer service data from the
        // view model's use case. The sku is not used.
        PhoneCallAction(this, viewModel.getCustomerServiceDataUseCase.getCustomerServiceData()).invoke()
    }

    override fun onDocumentClick(doc: Product.Document) {
        // A document without a URL does nothing.
        doc.url?.let { FragmentUiHelper.openUrl(this, it) }
    }

    override fun onInfoClick() = Unit

    /** A row tap opens the product's details (root page: search results or category list). */
    override fun onProductClick(item: ProductListItemUiModel) {
        val position = productsAdapter.items.indexOf(item)
        trackProductClick(item.product, item.selectedQuantity, position)
        // A parcel with a search term marks the details page as reached from search results.
        // Without one, it counts as reached from the category list.
        val rootPage = if (productListParcel.searchTerm != null) ProductDetailPageType.PLP_SEARCH else ProductDetailPageType.PLP
        // The product's list position and selected quantity travel with the parcel as one pair.
        findNavController().navigate(ActionProductListToProductDetails(
            ProductParcel.create(item.product, productListParcel.uniqueScopeID, position to item.selectedQuantity), rootPage = rootPage.key))
    }

    /** The heart of a row: puts the product on the wishlist or takes it off. */
    override fun onWishlistClick(item: ProductListItemUiModel) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.handleLikeButtonClicked(item) }
    }

    /**
     * Page buttons go straight to the view model: a numbered page loads that page, and previous
     * and next pass false and true to onPageChanged.
     */
    override fun onPageClick(page: Int) = viewModel.loadProducts(page)

    override fun onPrevClick() = viewModel.onPageChanged(false)

    override fun onNextClick() = viewModel.onPageChanged(true)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
