/*
 * Shows one product's detail screen and keeps it in sync with ProductDetailsViewModel. onCreate
 * reads the navigation arguments into productDetailsRoot and entryGroup. The lazily created view
 * model reads productDetailsRoot, so it must not be touched before onCreate has run. onViewCreated
 * wires the toolbar, lists, image pager and observers. Each successful productDetails emission
 * reruns bindProductDetails, which sets the product field and rebuilds the compatibility banner,
 * prices, attributes, subpage buttons, quantity spinner, hazard and energy sections. Clicks hand
 * work back to the view model (cart, wishlist) or leave the screen through the nav controller or
 * an Intent.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import adapters.DelegateAdapter
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bundles.BundledProductDelegate
import app.stores.ProductDetailsCartViewState
import app.images.ImageItem
import app.images.ImagePagerAdapter
import app.images.ImageScreenSource
import com.google.android.material.tabs.TabLayoutMediator
import app.common.ui.PriceFormats
import app.common.ui.Resource
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.R
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.ElreVexUiModel
import de.quatadex.app.domain.models.CustomerServiceData
import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductDetailSubpageUiModel
import de.quatadex.app.domain.models.isLimitedStock
import de.quatadex.app.features.catalog.ui.imagegallery.SlidingImageGalleryActivity
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.ProductDetailsSubpageActivity
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.corex.presentation.custom.garlelio.GarleLioListFragment
import details.BundledProductClickListener
import details.LastSeenProductClickListener
import details.LastSeenProductDelegate
import app.ui.listeners.ProductDetailsArgs
import app.ui.listeners.ProductDetailsToProductDetailsAction
import app.ui.listeners.ProductDetailsUiModel
import details.ProductDetailsView
import dialogs.showConfirmationDialog
import app.energy.EnergyAttrGroupUiModel
import extensions.formatPercentage
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import extensions.setOnClick
import extensions.setVisibleOrGone
import extensions.toStringOrEmpty
import imageloading.loadPlaceholderImage
import images.imageSourceOf
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_productdetails.*
import livedata.requireValue
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import productmodels.LastSeenProduct
import productmodels.ProductPrices
import promotion.PromotionBannerDelegate
import app.pagetype.GarageActions
import app.pagetype.ProductDetailPageType
import screens.ProductDetailsNavigator
import app.welsadex.ProductDetailsPage
import uimodels.ProductListEntry
import uimodels.ProductScopeData
import uimodels.PromotionBannerItem
import app.view.ViewUtils
import utils.failure
import utils.setCurrentItemSmoothly

/**
 * Besides the base layout, the fragment acts as the ProductDetailsView handed to the view model in
 * attachView, and as the search and back listener for its toolbar. openSearch and onError2 are its
 * overrides of that contract.
 */
class ProductDetailsFragment : BaseFragment(R.layout.fragment_productdetails), ProductDetailsView {

    /**
     * Created in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     * Its delegate gets a BundledProductClickListener built on this fragment.
     */
    lateinit var bundledProductsAdapter: DelegateAdapter<ElreVexUiModel>
    /**
     * Created in onViewCreated for the horizontal "last seen" list. Its items come from the view
     * model's lastSeenProducts LiveData.
     */
    lateinit var lastSeenProductsAdapter: DelegateAdapter<LastSeenProduct>

    /**
     * Built once per fragment instance, unlike the two lateinit adapters. It outlives view
     * recreation and is attached to rv_promotion_banner again in every onViewCreated.
     */
    private val promotionAdapter: DelegateAdapter<PromotionBannerItem> = DelegateAdapter(PromotionBannerDelegate())

    /**
     * Set in onCreate and read by the view model factory, onResume tracking and every
     * root-dependent branch of binding. PLP is the fallback when the argument is absent or
     * unknown.
     */
    lateinit var productDetailsRoot: ProductDetailPageType
    /**
     * Null when the arguments carry no entry group. Only the non-PLP branch of the compatibility
     * banner reads it; when it is null that banner is left as it was.
     */
    var entryGroup: EntryGroupParcel? = null
    /**
     * Assigned at the start of each bindProductDetails. The gallery tap handler, updateDisclaimer
     * and the subpage buttons read it, so they must not run before the first successful bind.
     */
    lateinit var product: Product

    /**
     * Koin creates the view model on first access and hands it a Params built from the arguments.
     * Missing product fields fall back to empty strings and Pair(0, 0), and a missing entry group
     * gives an empty car id. productDetailsRoot is passed too, so the first access must come after
     * onCreate, or the lateinit read throws.
     */
    val getViewModel: ProductDetailsViewModel by viewModel {
        val params = arguments?.let {
            val args = ProductDetailsArgs.fromBundle(it)
            ProductDetailsViewModel.Params(
                args.productParcel?.productId ?: "",
                args.productParcel?.productName ?: "",
                args.productParcel?.pair ?: Pair(0, 0),
                args.entryGroupParcel?.carId ?: "",
                productDetailsRoot,
                args.cartEntryParcel
            )
        }
        // Null arguments leave params null, so creating the view model fails here with
        // IllegalStateException instead of passing a null Params on.
        checkNotNull(params) { "No Params could be created!" }
        parametersOf(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val args = ProductDetailsArgs.fromBundle(it)
            // The root key is uppercased with the default locale before the BY_KEY lookup. A
            // rootPage whose uppercased form is not a key, or no rootPage at all, both resolve to
            // PLP, so the property is always initialized whenever arguments exist.
            productDetailsRoot = args.rootPage?.uppercase(Locale.getDefault())
                ?.let { key -> ProductDetailPageType.BY_KEY[key] ?: ProductDetailPageType.PLP }
                ?: ProductDetailPageType.PLP
            entryGroup = args.entryGroupParcel
        }
    }

    /**
     * Resolved once, on first read. Missing arguments throw IllegalStateException, and a missing
     * productParcel throws NullPointerException through the !! on the next line. The value is null
     * when Koin has no scope registered under that uniqueScopeID.
     */
    private val scopedModel: ProductScopeData? by lazy {
        var scopeId = ""
        arguments?.let {
            scopeId = ProductDetailsArgs.fromBundle(it).productParcel!!.uniqueScopeID
        } ?: throw IllegalStateException("No Params could be created!")
        getKoin().getScopeOrNull(scopeId)?.get<ProductScopeData>()
    }

    /**
     * Built in onViewCreated around the inflated view and released in onDestroyView, so each view
     * gets its own instance.
     */
    lateinit var statefulCartButton: ProductDetailsCartViewState

    /**
     * Held so the previous mediator can be detached whenever a new image list arrives for the
     * pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    // The names the screen's helpers and its tracking code use.
    val viewModel: ProductDetailsViewModel get() = getViewModel
    val actionQueue get() = clickHandler
    private val tracker get() = firebaseTracker
    private val screenTracker get() = adjustTracker
    private val eventTracker get() = exponeaTracker

    /**
     * Listeners and adapters are dropped before super.onDestroyView, so the spinner and lists no
     * longer hold the closures and adapters bound to this view.
     */
    override fun onDestroyView() {
        statefulCartButton.release()
        tabLayoutMediator = null
        // The touch listener and item listener were created in bindProductDetails and capture that
        // bind's quantity list and ui model.
        productdetails_order_count_spinner.setOnTouchListener(null)
        productdetails_order_count_spinner.onItemSelectedListener = null
        // bindProductDetails only builds the spinner when its adapter is null, so clearing it here
        // lets the next view set the spinner up again.
        productdetails_order_count_spinner.adapter = null
        last_seen_products_recyclerview.adapter = null
        product_part_list_view.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onViewCreated, so returning from the
        // cart, gallery or a subpage reloads the data.
        getViewModel.refresh()

        // Both screen trackers get the tracking name of the page the screen was opened from, not a
        // fixed name for this screen.
        tracker.setCurrentScreen(productDetailsRoot.trackingName, requireActivity())
        screenTracker.trackScreen(productDetailsRoot.trackingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each promotion update replaces the whole list with that single banner item.
        getViewModel.promotionBannerUpdates.observe(viewLifecycleOwner) {
            promotionAdapter.submitItems(listOf(it))
        }
        getViewModel.errorEvent.observe(viewLifecycleOwner) {
            onError2(it)
        }

        rv_promotion_banner.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = promotionAdapter
            itemAnimator = null
            // The view model's current banner is submitted right away, so the list has content
            // before promotionBannerUpdates first emits.
            promotionAdapter.submitItems(listOf(getViewModel.promotionBanner))
        }

        // Starting state until galleryImagesData emits a non-empty list: placeholder image shown,
        // pager, tabs and both arrows hidden.
        image_arrow_left.visibility = View.INVISIBLE
        image_arrow_right.visibility = View.INVISIBLE
        tabLayout.visibility = View.GONE
        pager.visibility = View.GONE
        productdetails_overview_product_image.visibility = View.VISIBLE
        productdetails_overview_product_image.loadPlaceholderImage(imageSourceOf("", 2))

        productdetails_toolbar.setTitleVisibility(true)
        productdetails_toolbar.setTitle(getViewModel.params.productName)

        // The search icon is shown only when the screen was opened from a product list or search
        // list. Other roots hide it and clear its listener.
        when (productDetailsRoot) {
            ProductDetailPageType.PLP,
            ProductDetailPageType.PLP_SEARCH -> {
                productdetails_toolbar.setSearchIconVisibility(true)
                productdetails_toolbar.setSearchIconListener(this)
            }

            else -> {
                productdetails_toolbar.setSearchIconVisibility(false)
                productdetails_toolbar.setSearchIconListener(null)
            }
        }

        productdetails_toolbar.setBackVisibility(true)
        productdetails_toolbar.setBackListener(this)

        // Strike through the recommended retail price
        productdetails_overview_rrp_value_label.paintFlags = productdetails_overview_rrp_value_label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Hands this fragment to the view model as its ProductDetailsView, tied to the view's
        // lifecycle.
        getViewModel.attachView(this, viewLifecycleOwner)
        // Only Resource.Success triggers a bind; any other Resource state leaves the views as the
        // last bind left them.
        getViewModel.productDetails.observe(viewLifecycleOwner) {
            (it as? Resource.Success)?.let { loaded -> bindProductDetails(loaded.data) }
        }
        // Wishlist changes rebind just the icon and its click handler, without a full
        // bindProductDetails.
        getViewModel.wishlistUiModel.observe(viewLifecycleOwner) {
            bindAddToWishlistClick(it)
        }

        // The callback passed here opens the cart through the nav graph action. render then draws
        // each cartButtonState emission.
        statefulCartButton = ProductDetailsCartViewState(view) {
            findNavController().navigate(R.id.action_productDetails_to_cart)
        }

        getViewModel
            .cartButtonState
            .observe(viewLifecycleOwner) { state ->
                statefulCartButton.render(state)
            }
        // Each wishlist change is reported twice: to tracker through logEvent with one map, and to
        // eventTracker as a TrackingEvent with a different key set.
        getViewModel.wishlistTrackingEvent.observe(viewLifecycleOwner) { trackingData ->
            val trackingParams = mutableMapOf<String, Any?>(
                "screen_name" to productDetailsRoot.trackingName,
                "id" to trackingData.product.id,
                "name" to trackingData.product.name,
                "price" to trackingData.product.price,
                "priceV2" to trackingData.product.price,
                "brand" to trackingData.product.brand?.name.toString(),
                "category" to trackingData.product.categoryUrl,
                "isDangerousGood" to trackingData.product.isHazardousGood,
                "totalCount" to trackingData.totalCount
            )
            // An add carries the quantity; a removal carries the action "Single" instead.
            if (trackingData.isAdded) {
                trackingParams["quantity"] = trackingData.quantity
            } else {
                trackingParams["action"] = "Single"
            }
            tracker.logEvent(
                if (trackingData.isAdded) AnalyticsEvent.ADD_TO_WISHLIST else AnalyticsEvent.REMOVE_FROM_WISHLIST,
                trackingParams
            )

            // Values here are turned into strings with toString on nullable chains, so a missing
            // brand, price or cart gives the text "null". total_quantity is the sum over cart
            // items; for example, items of quantity 2 and 3 give "5".
            eventTracker.setTracker(
                TrackingEvent(
                    when (trackingData.isAdded) {
                        true -> AnalyticsEvent.ADD_TO_WISHLIST
                        else -> AnalyticsEvent.REMOVE_FROM_WISHLIST
                    },
                    mapOf<String, Any?>(
                        "action" to if (trackingData.isAdded) "add" else "remove",
                        "page_type" to productDetailsRoot.trackingName,
                        "product_id" to trackingData.product.id,
                        "title" to trackingData.product.name,
                        "brand" to trackingData.product.brand?.name.toString(),
                        "price" to trackingData.product.prices.price?.roundedValue.toString(),
                        "price_local_currency" to trackingData.product.prices.price?.roundedValue.toString(),
                        "original_price" to trackingData.product.prices.priceNet?.roundedValue.toString(),
                        "original_price_local_currency" to trackingData.product.prices.priceNet?.roundedValue.toString(),
                        "total_quantity" to trackingData.cart?.items?.sumOf { it.quantity }.toString(),
                        "product_list" to trackingData.cart?.items?.map {
                            // One ProductListEntry per cart item (product id, quantity). The
                            // mapped list is sent as its toString text.
                            ProductListEntry(
                                it.productId,
                                it.quantity
                            )
                        }.toString(),
                        "product_ids" to trackingData.cart?.items?.map { it.productId }.toString(),
                        "local_currency" to "EUR",
                        "category_1" to trackingData.product.category1,
                        "category_2" to trackingData.product.category2,
                        "category_3" to trackingData.product.category3,
                        "categories_path" to trackingData.product.joinCategories(),
                        "category_id" to trackingData.product.categoryId,
                        "categories_ids" to trackingData.product.categoriesIdsList,
                        "language" to "de",
                        "domain" to "app_android-exampleshop-de",
                        "car_selected" to (trackingData.carSelected ?: "")
                    ),
                    null,
                    null
                )
            )
        }

        // Each arrow moves one page. The page callback below hides an arrow at the matching end,
        // so it cannot be tapped there.
        image_arrow_left.setOnClick {
            pager.setCurrentItemSmoothly(pager.currentItem - 1)
        }

        image_arrow_right.setOnClick {
            pager.setCurrentItemSmoothly(pager.currentItem + 1)
        }

        pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // For example, with 3 images, page 0 hides the left arrow and page 2 hides the right
            // one. With 1 image both are hidden, and with no adapter itemCount counts as 1, so the
            // last index is 0.
            override fun onPageSelected(page: Int) {
                image_arrow_left.visibility =
                    if (page == 0) View.INVISIBLE else View.VISIBLE
                image_arrow_right.visibility =
                    if (page == (pager.adapter?.itemCount ?: 1) - 1)
                        View.INVISIBLE else View.VISIBLE
                // each arrow's word (its icon is a plain shape) shows and hides with it
                requireView().findViewById<View>(R.id.image_arrow_left_word).visibility = image_arrow_left.visibility
                requireView().findViewById<View>(R.id.image_arrow_right_word).visibility = image_arrow_right.visibility
            }
        })

        // The product's (and its bundled parts') images page through the pager; a tap opens the
        // full-screen gallery on that image.
        getViewModel.galleryImagesData.observe(viewLifecycleOwner) { images ->
            if (images.isEmpty()) return@observe
            val items = images.map { ImageItem(it, false) }
            pager.adapter = ImagePagerAdapter(requireContext(), R.layout.slidingimages_layout, items, ImageScreenSource.PRODUCT_DETAILS).apply {
                // The tap reads the product field, which is only set by bindProductDetails.
                onImageClick = { position ->
                    openImageGallery(images, position, product.name, getString(R.string.product_format_sku, product.displaySku))
                }
            }
            // TabLayoutMediator.attach throws if the pager has no adapter, so the adapter is set
            // first. The old mediator is detached before a new one is bound to the same tabs and
            // pager.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabLayout, pager) { _, _ -> }.also { it.attach() }
            pager.visibility = View.VISIBLE
            // Page dots are shown only for more than one image; the single placeholder view is
            // hidden once the pager takes over.
            tabLayout.visibility = if (images.size > 1) View.VISIBLE else View.GONE
            productdetails_overview_product_image.visibility = View.GONE
        }

        // Taps on a last-seen item go through a listener built on this fragment.
        val lastSeenProductListener = LastSeenProductClickListener(this)
        val lastSeenProductDelegate = LastSeenProductDelegate(lastSeenProductListener)

        lastSeenProductsAdapter = DelegateAdapter(lastSeenProductDelegate)
        last_seen_products_recyclerview.apply {
            // Horizontal, non-reversed list; item animations are off, so submitted lists swap in
            // without animation.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = lastSeenProductsAdapter
            itemAnimator = null
        }

        getViewModel.lastSeenProducts.observe(viewLifecycleOwner) { lastSeenProducts ->
            lastSeenProductsAdapter.submitItems(lastSeenProducts)
        }

        // The bundled parts list is vertical, with a divider drawn from divider_list_item when
        // that drawable resolves.
        val elreVexListener = BundledProductClickListener(this)
        bundledProductsAdapter = DelegateAdapter(BundledProductDelegate(elreVexListener))
        product_part_list_view.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bundledProductsAdapter
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    context.getDrawable(R.drawable.divider_list_item)?.let { setDrawable(it) }
                }
            )
            itemAnimator = null
        }

        getViewModel.bundledProductsEvent.observe(viewLifecycleOwner) { bundledProducts ->
            bundledProductsAdapter.submitItems(bundledProducts)
        }
        // Visibility has its own LiveData, separate from the items, so the list can be hidden
        // while still holding items.
        getViewModel.bundledProductsVisible.observe(viewLifecycleOwner) { isVisible ->
            product_part_list_view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // The ralraVik flow is collected by a RalraVikCollector built on this fragment, inside
        // launchWhenCreatedAndRepeatOnResume on the view's lifecycle.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume {
            getViewModel.ralraVik.collect(RalraVikCollector<Int>(this@ProductDetailsFragment))
        }
    }

    /**
     * Opens search through the nav graph action with an empty argument bundle and no navigation
     * options.
     */
    override fun openSearch() {
        findNavController().navigate(
            R.id.action_fragment_product_details_to_fragment_search,
            Bundle(),
            null,
            null
        )
    }

    /**
     * The gallery activity receives one ImageViewPager extra under the "productDetails" key,
     * carrying the image list, title, subtitle and starting position.
     */
    fun openImageGallery(images: List<String>, position: Int, title: String, subtitle: String) {
        val intent = Intent(requireContext(), SlidingImageGalleryActivity::class.java)
        intent.putExtra(
            "productDetails",
            SlidingImageGalleryActivity.ImageViewPager(images, title, subtitle, position, true)
        )
        startActivity(intent)
    }

    /**
     * The dialog shows the customer service phone number. Confirming opens the dialer with a tel:
     * URI, and ACTION_DIAL lets the user place the call, so no call permission is needed.
     */
    private fun showAvailabilityQuery() {
        val data: CustomerServiceData = getViewModel.customerServiceData.requireValue()
        val title = getString(R.string.dialog_product_availability_query_title)
        val message = getString(
            R.string.dialog_product_availability_query_message,
            data.phoneDisplay
        )
        val callText = getString(R.string.dialog_call_button)
        val cancelText = getString(R.string.dialog_button_cancel)
        showConfirmationDialog(title, message, callText, cancelText) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.phoneDisplay)))
        }
    }

    /**
     * Rebuilds the whole product section from one ProductDetailsUiModel and runs again on every
     * successful emission. It sets the product field first, then compatibility, prices and
     * surcharges, attributes, subpage buttons, spinner, availability, hazard info, branch search,
     * the ralraVik list and energy labels. Containers are cleared before they are filled, so
     * repeated binds do not stack rows. The spinner is built only once per view.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun bindProductDetails(r: ProductDetailsUiModel) {
        // Done here as well as in the wishlistUiModel observer, so the icon and its handler always
        // match the latest full model.
        bindAddToWishlistClick(r)
        product = r.product

        val context = requireContext()

        // For example, a complete-universal product shows the mark unless it is VIN-compatible,
        // where the VIN banner below takes precedence.
        val isCompleteUniversal = r.isProductCompleteUniversal && !r.isCompatibleByVin
        productdetails_overview_universalproduct_mark.setVisibleOrGone(isCompleteUniversal)

        // For list roots the banner follows a fixed order. VIN-compatible shows green with the
        // VIN. Complete-universal hides the banner. Universal with a garage entry shows grey
        // "universal". Otherwise a garage entry gives green compatible or red incompatible, and no
        // entry gives a yellow prompt.
        when (productDetailsRoot) {
            ProductDetailPageType.PLP,
            ProductDetailPageType.PLP_SEARCH -> {
                val hasGarageEntries = r.garageEntry != null

                if (r.isCompatibleByVin) {
                    productdetail_fitting_to_car_layout.visibility = View.VISIBLE
                    productdetail_fitting_to_car_layout.background.setColorFilter(
                        ContextCompat.getColor(context, R.color.semantic_light_green),
                        PorterDuff.Mode.SRC
                    )

                    productdetail_fitting_to_car_label.visibility = View.VISIBLE
                    productdetail_fitting_to_car_label.text = context.getString(
                        R.string.product_compatibility_banner_vin_compatible,
                        r.garageEntry?.customerCar?.vehicleIdentificationNumber
                    )
                    productdetail_compatibility_right_arrow.visibility = View.GONE
                } else if (r.isProductCompleteUniversal) {
                    productdetail_fitting_to_car_layout.visibility = View.GONE
                } else if (product.isUniversal && hasGarageEntries) {
                    productdetail_fitting_to_car_layout.visibility = View.VISIBLE
                    val universalText = context.getString(R.string.productdetails_lbl_universal)
                    productdetail_fitting_to_car_label.text = universalText + ""
                    productdetail_fitting_to_car_layout.background.setColorFilter(
                        ContextCompat.getColor(context, R.color.gallery),
                        PorterDuff.Mode.SRC
                    )
                    // Tapping a universal or compatibility banner scrolls to the attribute
                    // section; only the yellow prompt opens the garage.
                    productdetail_fitting_to_car_layout.setOnClickListener { scrollToAttributes() }
                } else {
                    productdetail_fitting_to_car_label.visibility = View.VISIBLE

                    if (hasGarageEntries) {
                        if (r.isCompatible) {
                            productdetail_fitting_to_car_layout.background.setColorFilter(
                                ContextCompat.getColor(context, R.color.semantic_light_green),
                                PorterDuff.Mode.SRC
                            )

                            productdetail_fitting_to_car_label.text =
                                context.getString(R.string.productdetails_lbl_compatible)
                            // Each case sets its own combination of label states: compatible is
                            // activated only, incompatible is selected only, and the prompt is
                            // enabled only.
                            productdetail_fitting_to_car_label.isActivated = true
                            productdetail_fitting_to_car_label.isEnabled = false
                            productdetail_fitting_to_car_label.isSelected = false

                            productdetail_compatibility_right_arrow.visibility = View.GONE
                            productdetail_fitting_to_car_layout.setOnClickListener { scrollToAttributes() }
                        } else {
                            productdetail_fitting_to_car_label.text =
                                context.getString(R.string.productdetails_lbl_incompatible) + " "
                            productdetail_fitting_to_car_layout.background.setColorFilter(
                                ContextCompat.getColor(context, R.color.semantic_light_red),
                                PorterDuff.Mode.SRC
                            )
                            productdetail_compatibility_right_arrow.visibility = View.GONE

                            productdetail_fitting_to_car_label.isActivated = false
                            productdetail_fitting_to_car_label.isEnabled = false
                            productdetail_fitting_to_car_label.isSelected = true

                            productdetail_fitting_to_car_layout.setOnClickListener { scrollToAttributes() }
                        }
                    } else {
                        // Without a garage entry, the prompt asks the user to choose among
                        // existing cars when the garage has any, and otherwise to add one.
                        productdetail_fitting_to_car_label.text = context.getString(
                            if (r.hasCarsInGarage) {
                                R.string.productdetails_check_compatibility_select_car
                            } else {
                                R.string.productdetails_check_compatibility
                            }
                        )

                        productdetail_compatibility_right_arrow.visibility = View.VISIBLE
                        productdetail_fitting_to_car_layout.background.setColorFilter(
                            ContextCompat.getColor(context, R.color.semantic_light_yellow),
                            PorterDuff.Mode.SRC
                        )

                        productdetail_fitting_to_car_label.isEnabled = true
                        productdetail_fitting_to_car_label.isActivated = false
                        productdetail_fitting_to_car_label.isSelected = false

                        productdetail_fitting_to_car_layout.setOnClickListener {
                            // The host activity must implement GarageActions, or this cast throws
                            // ClassCastException on tap. Each tap also logs
                            // OPEN_GARAGE_FROM_BANNER.
                            val garageActions = requireActivity() as GarageActions
                            if (r.hasCarsInGarage) garageActions.openCarSelection()
                            else garageActions.openGarage()
                            tracker.logEvent(AnalyticsEvent.OPEN_GARAGE_FROM_BANNER)
                        }
                    }
                }
            }

            else -> {
                // Other roots rely on the entry group instead of compatibility flags. Group types
                // other than CarSpecific and Universal get the grey universal banner, those two
                // hide it, and a null group leaves the banner untouched.
                val group = entryGroup
                if (group != null) {
                    if (group.groupType != GroupType.CarSpecific && group.groupType != GroupType.Universal) {
                        productdetail_fitting_to_car_layout.visibility = View.VISIBLE
                        productdetail_fitting_to_car_label.text =
                            context.getString(R.string.productdetails_lbl_universal) + ""
                        productdetail_fitting_to_car_layout.background.setColorFilter(
                            ContextCompat.getColor(context, R.color.gallery),
                            PorterDuff.Mode.SRC
                        )
                        productdetail_compatibility_right_arrow.visibility = View.GONE
                        productdetail_fitting_to_car_layout.setOnClickListener { scrollToAttributes() }
                    } else {
                        productdetail_fitting_to_car_layout.visibility = View.GONE
                    }
                }
            }
        }

        productdetails_overview_sku_nr.text = getString(R.string.product_format_sku, product.displaySku)
        productdetails_overview_title.text = product.displayText
        productdetails_brand_name.text = ViewUtils.fromHtml(
            getString(
                R.string.productdetails_product_brand,
                product.brand?.name
            )
        )

        // Prices are compared as Doubles from their rounded values. The crossed-out recommended
        // price appears only when it is higher than the actual price, both exist, and the user is
        // not B2B.
        val originalPrice = product.prices.rrp?.roundedValue?.toDouble()
        val actualPrice = product.prices.price?.roundedValue?.toDouble()

        if (productDetailsRoot == ProductDetailPageType.CART) {
            if (r.cartEntry != null &&
                originalPrice != null &&
                actualPrice != null &&
                originalPrice > actualPrice && !r.isB2BUser
            ) {
                val fragmentLabel = productdetails_overview_rrp_label
                fragmentLabel.visibility = View.VISIBLE
                val fragmentValue = productdetails_overview_rrp_value_label
                // In the cart the recommended price is scaled by the entry's amount. For example,
                // an RRP of 20.0 and an amount of 3 pass "60.0" to PriceFormats.format.
                fragmentValue.text = PriceFormats.format((originalPrice * r.cartEntry!!.amount).toString())
                // The flags are assigned outright here, so strike-through is the only paint flag
                // this label keeps after a bind.
                fragmentValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                fragmentValue.visibility = View.VISIBLE
            } else {
                val fragmentLabel = productdetails_overview_rrp_label
                fragmentLabel.visibility = View.GONE
                val fragmentValue = productdetails_overview_rrp_value_label
                fragmentValue.visibility = View.GONE
            }
        } else {
            if (originalPrice != null &&
                actualPrice != null &&
                originalPrice > actualPrice && !r.isB2BUser
            ) {
                val fragmentLabel = productdetails_overview_rrp_label
                fragmentLabel.visibility = View.VISIBLE
                val fragmentValue = productdetails_overview_rrp_value_label
                fragmentValue.text = PriceFormats.format(originalPrice.toString())
                fragmentValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                fragmentValue.visibility = View.VISIBLE
            } else {
                val lbl = productdetails_overview_rrp_label
                lbl.visibility = View.GONE
                productdetails_overview_rrp_value_label.visibility = View.GONE
            }
        }

        // The discount badge is built as "-" + displayValue + "%" and is hidden for B2B users even
        // when a discount exists.
        if (product.discount != null && !r.isB2BUser) {
            productdetails_overview_discount_label.text = "-${product.discount?.displayValue}%"
            productdetails_overview_discount_label.visibility = View.VISIBLE
        } else {
            productdetails_overview_discount_label.visibility = View.GONE
        }

        // The VAT percentage becomes a divisor that turns gross into net. For example, a VAT of 19
        // gives 1.19, so a gross 119.0 becomes 100.0 net; with no VAT the factor is 1.0 and net
        // equals gross.
        val vatFactor = 1.0 + (r.product.vat?.let { it.value / 100.0 } ?: 0.0)

        // In the cart, all five prices come from the cart entry, and a discount needs both
        // discountPrice and discountPercentage. Other roots use the product's preformatted texts
        // and never show a discount on the WISHLIST root.
        val prices = if (productDetailsRoot == ProductDetailPageType.CART) {
            ProductPrices(
                r.cartEntry?.discountPrice != null &&
                        r.cartEntry!!.discountPercentage != null,
                PriceFormats.format(r.cartEntry?.price.toStringOrEmpty()),
                PriceFormats.format(r.cartEntry?.price?.div(vatFactor).toStringOrEmpty()),
                PriceFormats.format(r.cartEntry?.discountPrice.toStringOrEmpty()),
                PriceFormats.format(r.cartEntry?.discountPrice?.div(vatFactor).toStringOrEmpty()),
                r.cartEntry
                    ?.discountPercentage
                    .toStringOrEmpty()
                    .formatPercentage()
            )
        } else {
            ProductPrices(
                r.product.priceTexts.discountPercentage != null && productDetailsRoot != ProductDetailPageType.WISHLIST,
                product.priceTexts.price ?: "",
                product.prices.priceNet?.formattedWithCurrency() ?: "",
                product.priceTexts.discountedSalesValueGross ?: "",
                product.prices.discountedSalesValueGross?.divideBy(vatFactor)?.formattedWithCurrency()
                    ?: "",
                product.prices.discountPercentage?.toInt()
                    .toStringOrEmpty()
                    .formatPercentage()
            )
        }

        // With a discount, the headline shows the discounted net price for B2B users and the
        // discounted gross price otherwise. The undiscounted price goes to the crossed-out
        // pre-voucher line, and the banner shows the percentage.
        if (prices.hasDiscount) {
            productdetails_overview_price.text =
                if (r.isB2BUser) prices.discountedNetPrice else prices.discountedGrossPrice
            productdetails_item_price_gross.text =
                ViewUtils.fromHtml(
                    context.resources.getString(
                        R.string.product_gross_detail,
                        prices.discountedGrossPrice
                    )
                )
            productdetails_item_pre_voucher_value.text =
                if (r.isB2BUser) prices.netPrice else prices.grossPrice
            productdetails_discount_banner.text =
                String.format(context.getString(R.string.product_label_discount), prices.discountPercentage)
        } else {
            productdetails_overview_price.text =
                if (r.isB2BUser) prices.netPrice else prices.grossPrice
            productdetails_item_price_gross.text =
                ViewUtils.fromHtml(
                    context.resources.getString(
                        R.string.product_gross_detail,
                        prices.grossPrice
                    )
                )
        }

        // The 30-day lowest price line is only for list roots, and only when the model marks it
        // visible.
        when (productDetailsRoot) {
            ProductDetailPageType.PLP, ProductDetailPageType.PLP_SEARCH -> {
                tv_productDetails_30days_lowest_price.visibility =
                    if (r.lowestPrice.isVisible) View.VISIBLE else View.GONE
                tv_productDetails_30days_lowest_price.text = getString(
                    R.string.product_lowest_30day_price_text,
                    r.lowestPrice.priceText
                )
            }
            else -> {
                tv_productDetails_30days_lowest_price.visibility = View.GONE
            }
        }

        // The net label and the extra gross line appear only for B2B users, whose headline price
        // is net. Banner and pre-voucher views follow hasDiscount.
        productdetails_item_price_net_label.visibility =
            if (r.isB2BUser) View.VISIBLE else View.GONE
        productdetails_item_price_gross.visibility =
            if (r.isB2BUser) View.VISIBLE else View.GONE
        productdetails_discount_banner.visibility =
            if (prices.hasDiscount) View.VISIBLE else View.GONE
        productdetails_item_pre_voucher_label.visibility =
            if (prices.hasDiscount) View.VISIBLE else View.GONE
        productdetails_item_pre_voucher_value.visibility =
            if (prices.hasDiscount) View.VISIBLE else View.GONE
        productdetails_item_pre_voucher_value.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG

        // The cart overrides the banner with the entry's percentage truncated to Int, padded to
        // two characters. For example, 5 becomes " 5" and 15 stays "15".
        if (productDetailsRoot == ProductDetailPageType.CART) {
            if (r.cartEntry?.discountPercentage != null && r.cartEntry!!.discountPrice != null) {
                r.cartEntry?.discountPercentage?.toInt()?.let {
                    productdetails_discount_banner.visibility =
                        View.VISIBLE
                    val pad =
                        if (it < 10) " $it" else it.toString()
                    productdetails_discount_banner.text =
                        String.format(context.getString(R.string.product_label_discount), pad)
                }
            }

            // The quantity line is shown only for the cart root with a cart entry; it is never
            // hidden again here.
            r.cartEntry?.let { cartEntry ->
                val amount = cartEntry.amount
                productdetails_overview_quantity.text =
                    String.format(
                        getString(R.string.productdetails_quantity),
                        amount
                    )
                productdetails_overview_quantity.visibility = View.VISIBLE
            }
        }

        if (product.additionalInfoText != null) {
            productdetails_overview_additional_info_label.visibility =
                View.VISIBLE

            productdetails_overview_additional_info_label.text =
                product.additionalInfoText
        } else {
            productdetails_overview_additional_info_label.visibility =
                View.GONE
        }

        // Each of the four surcharge labels is shown only when its price text exists. Each one
        // gets the formatted label and an explanation string from its matching resource.
        if (r.product.priceTexts.bulkyGoodsExpenses != null) {
            productdetails_bulky_goods_label.setContent(
                getString(
                    R.string.product_bulky_goods_surcharge,
                    r.product.priceTexts.bulkyGoodsExpenses
                ), getString(R.string.bulky_goods_dialog_text), null
            )
            productdetails_bulky_goods_label.visibility =
                View.VISIBLE
        } else {
            productdetails_bulky_goods_label.visibility =
                View.GONE
        }

        if (r.product.priceTexts.exchangePartValue != null) {
            productdetails_exchange_goods_label.setContent(
                getString(
                    R.string.product_exchange_deposit,
                    r.product.priceTexts.exchangePartValue
                ), getString(R.string.exchange_goods_dialog_text), null
            )
            productdetails_exchange_goods_label.visibility =
                View.VISIBLE
        } else {
            productdetails_exchange_goods_label.visibility =
                View.GONE
        }

        if (r.product.priceTexts.deposit != null) {
            productdetails_deposit_label.setContent(
                getString(R.string.product_deposit, r.product.priceTexts.deposit),
                getString(R.string.deposit_dialog_text),
                null
            )
            productdetails_deposit_label.visibility =
                View.VISIBLE
        } else {
            productdetails_deposit_label.visibility =
                View.GONE
        }

        if (r.product.priceTexts.riskyGoodsExpenses != null) {
            productdetails_dangerous_goods_label.setContent(
                productdetails_dangerous_goods_label.context.getString(
                    R.string.product_dangerous_goods_surcharge_title,
                    r.product.priceTexts.riskyGoodsExpenses
                ), getString(R.string.dangerous_goods_surcharge_details), null
            )
            productdetails_dangerous_goods_label.visibility =
                View.VISIBLE
        } else {
            productdetails_dangerous_goods_label.visibility =
                View.GONE
        }

        // The attribute heading hides only when both attribute lists are empty. The divider under
        // it is always shown.
        productdetails_attributes_title.visibility =
            if (product.topAttributes.isEmpty() && product.nonTopAttributes.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        productdetails_attributes_title_divider.visibility =
            View.VISIBLE

        if (product.topAttributes.isNotEmpty()) {
            productdetails_top_attributes_title.visibility =
                View.VISIBLE
            productdetails_top_attributes_container.visibility =
                View.VISIBLE
        } else {
            productdetails_top_attributes_title.visibility =
                View.GONE
            productdetails_top_attributes_container.visibility =
                View.GONE
        }

        // Cleared first because binds repeat. A separator goes before every row but the first, so
        // 3 attributes add 5 children.
        productdetails_top_attributes_container.removeAllViews()
        product.topAttributes.forEachIndexed { index, attribute ->
            if (index > 0) {
                val separatorView = View(context)
                // Full-width, 1dp-high line in the french_grey colour.
                separatorView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dpToPx(separatorView.context, 1)
                )

                separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.french_grey))
                productdetails_top_attributes_container.addView(separatorView)
            }

            // Inflated with the container as parent but not attached, so the container's layout
            // params apply, and addView below attaches it.
            val item = LayoutInflater.from(context)
                .inflate(
                    R.layout.customview_productdetail_attribute_dark,
                    productdetails_top_attributes_container,
                    false
                )
            item.findViewById<TextView>(R.id.productdetails_attribute_title).text =
                attribute.title ?: ""
            item.findViewById<TextView>(R.id.productdetails_attribute_value).text =
                attribute.value ?: ""

            productdetails_top_attributes_container.addView(item)
        }

        if (product.nonTopAttributes.isNotEmpty()) {
            productdetails_nontop_attributes_title.visibility =
                View.VISIBLE
            productdetails_nontop_attributes_container.visibility =
                View.VISIBLE
        } else {
            productdetails_nontop_attributes_title.visibility =
                View.GONE
            productdetails_nontop_attributes_container.visibility =
                View.GONE
        }

        // Same rebuild as the top attributes, using the lighter row layout.
        productdetails_nontop_attributes_container.removeAllViews()
        r.nonTopAttributes.forEachIndexed { index, attribute ->
            if (index > 0) {
                val separatorView = View(context)
                separatorView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.getOneDpInPx()
                )

                separatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.french_grey))
                productdetails_nontop_attributes_container.addView(separatorView)
            }

            val item = LayoutInflater.from(context)
                .inflate(
                    R.layout.customview_productdetail_attribute,
                    productdetails_nontop_attributes_container,
                    false
                )
            item.findViewById<TextView>(R.id.productdetails_attribute_title).text =
                attribute.title ?: ""
            item.findViewById<TextView>(R.id.productdetails_attribute_value).text =
                attribute.value ?: ""

            productdetails_nontop_attributes_container.addView(item)
        }

        // The heading for additional content appears if either OE numbers or documents exist; each
        // button then follows its own list.
        if (product.oeNumbers.isEmpty() && product.documents.isEmpty()) {
            productdetails_additional_contents_title.visibility = View.GONE
            productdetails_button_oe_numbers.visibility = View.GONE
            productdetails_button_documents.visibility = View.GONE
        } else {
            productdetails_additional_contents_title.visibility = View.VISIBLE
            productdetails_button_oe_numbers.visibility =
                if (product.oeNumbers.isEmpty()) View.GONE else View.VISIBLE
            productdetails_button_documents.visibility =
                if (product.documents.isEmpty()) View.GONE else View.VISIBLE
        }
        // Car compatibility is offered only for non-universal products; the two information
        // buttons follow their lists.
        productdetails_button_car_compatibility.visibility =
            if (product.isUniversal) View.GONE else View.VISIBLE
        productdetails_button_general_information.visibility =
            if (product.generalInformation.isEmpty()) View.GONE else View.VISIBLE
        productdetails_button_technical_information.visibility =
            if (product.technicalInformation.isEmpty()) View.GONE else View.VISIBLE

        updateDisclaimer()

        // All subpage buttons pass the product, the view model's bundled products and selected car
        // id. Only the OE numbers page passes product.id as the third argument; the others pass
        // null.
        productdetails_button_oe_numbers.setOnClickListener {
            openProductSubpage(
                product,
                getViewModel.bundledProducts,
                product.id,
                getViewModel.selectedCarId,
                ProductDetailsPage.OE_NUMBERS_PAGE
            )
        }
        productdetails_button_documents.setOnClickListener {
            openProductSubpage(
                product,
                getViewModel.bundledProducts,
                null,
                getViewModel.selectedCarId,
                ProductDetailsPage.DOCUMENTS_PAGE
            )
        }
        productdetails_button_car_compatibility.setOnClickListener {
            openProductSubpage(
                product,
                getViewModel.bundledProducts,
                null,
                getViewModel.selectedCarId,
                ProductDetailsPage.CAR_COMPATIBILITY_PAGE
            )
        }
        productdetails_button_general_information.setOnClickListener {
            openProductSubpage(
                product,
                getViewModel.bundledProducts,
                null,
                getViewModel.selectedCarId,
                ProductDetailsPage.INFORMATION_PAGE
            )
        }
        productdetails_button_technical_information.setOnClickListener {
            openProductSubpage(
                product,
                getViewModel.bundledProducts,
                null,
                getViewModel.selectedCarId,
                ProductDetailsPage.TECHNICAL_DATA_PAGE
            )
        }

        // A non-null adapter means this view's spinner is already set up, so later emissions keep
        // its list and selection.
        if (productdetails_order_count_spinner.adapter == null) {
            // An unavailable product hides the spinner and add-to-cart button and shows the
            // enquiry button instead.
            if (!r.isNotAvailable) {
                // For example, with offered quantities 1, 2, 3, a current quantity of 5 and
                // limited stock, the list becomes "1", "2", "3", "5", "4+".
                val quantityList = product.quantities.map { it.toInt().toString() }.toMutableList()

                val quantityValue = r.quantity.first
                val currentQuantityIndex = quantityList.indexOfFirst { it == quantityValue.toString() }
                if (currentQuantityIndex == -1) {
                    quantityList.add(quantityValue.toString())
                }
                if (product.isLimitedStock(product.quantities.size)) {
                    quantityList.add(
                        "${product.quantities.last().toInt() + 1}+"
                    )
                }

                productdetails_order_count_spinner.adapter =
                    ArrayAdapter(context, R.layout.spinner_item, quantityList)

                // Only selections made by touching the spinner count as user input
                var userSelected = false
                // Returning false leaves the touch to the spinner, so it still opens normally; the
                // listener only records that a touch happened.
                productdetails_order_count_spinner.setOnTouchListener { _, _ ->
                    userSelected = true
                    false
                }
                productdetails_order_count_spinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        // Selections not preceded by a touch return early, and the flag is reset,
                        // so one touch accepts one selection. The "+" is stripped, so "4+" passes
                        // 4 to updateAvailability.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            if (!userSelected) return
                            userSelected = false
                            quantityList[position].removeSuffix("+").toIntOrNull()?.let {
                                r.updateAvailability(it)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            } else {
                productdetails_order_count_spinner.visibility = View.GONE
                productdetails_add_to_cart_button.visibility = View.GONE
                productdetails_product_enquire_button.visibility = View.VISIBLE
            }

            // The entry of the current quantity is selected; an appended quantity sits right after
            // the offered ones. animate=false, and userSelected
            // is still false here, so this does not trigger updateAvailability.
            productdetails_order_count_spinner.setSelection(
                product.quantities.indexOf(r.quantity.first).takeIf { it != -1 } ?: product.quantities.size,
                false
            )
        }

        // A delivery-time notice appears for any status other than NothingChanged and
        // BackToDefault, with text from that status's resource.
        if (r.availabilityChangesStatus != AvailabilityChangesStatus.NothingChanged && r.availabilityChangesStatus != AvailabilityChangesStatus.BackToDefault) {
            productdetails_delivery_time_update.setText(r.availabilityChangesStatus.textResId)
            productdetails_delivery_time_update.visibility = View.VISIBLE
        } else {
            productdetails_delivery_time_update.visibility = View.GONE
        }

        // Availability is recomputed for the current quantity before currentAvailability is read,
        // so the label, colour and icon tint match that quantity.
        r.updateAvailability(r.quantity.first)
        productdetails_overview_stock_state_label.visibility = View.VISIBLE
        productdetails_overview_stock_state_label.text = r
            .currentAvailability
            .labelText
            ?: requireContext().getString(r.currentAvailability.fallbackTextResId)
        productdetails_overview_stock_state_label.setTextColor(
            ContextCompat.getColor(requireContext(), r.currentAvailability.labelColorResId)
        )
        // Only the first compound drawable (start or left) is tinted, and only if one is set.
        productdetails_overview_stock_state_label.compoundDrawables[0]?.setTint(
            ContextCompat.getColor(requireContext(), r.currentAvailability.labelColorResId)
        )
        productdetails_add_to_cart_button.setOnClickListener {
            val root = productDetailsRoot
            val model = getViewModel
            // The selected entry is parsed after dropping "+", so "4+" sends 4. A plain integer
            // string parses directly.
            val quantity = Integer.parseInt((productdetails_order_count_spinner.selectedItem as String).removeSuffix("+"))
            model.addToCart(r, quantity, root)
        }

        productdetails_product_enquire_button.setOnClickListener {
            showAvailabilityQuery()
        }

        // The hazard section needs both the hazardous flag and a non-empty icon list. The signal
        // word and description fall back to gefahr and a single space.
        val hasHazardousGoodIcons = r.product.hazardousGoodInformation?.icon?.isNotEmpty() ?: false
        if (r.product.isHazardousGood && hasHazardousGoodIcons) {
            dangerous_goods_info.setIcons(
                r.product.hazardousGoodInformation?.map()
            )
            dangerous_goods_info.setContent(
                product.hazardousGoodInformation?.signalWord
                    ?: getString(R.string.gefahr),
                product.hazardousGoodInformation?.fullDangerousDescriptionText()
                    ?: " ",
                getString(R.string.dangerous_goods_regulation_label)
            )
            // Each safety document opens its URL in a viewer app; documents without a URL do
            // nothing on tap.
            dangerous_goods_info.setDocuments(r.product.safetyDataDocuments) { item ->
                val url = item.url
                if (url != null) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                }
            }
            dangerous_goods_info.updateLayout()
            dangerous_goods_info.visibility = View.VISIBLE
            // While the hazard section is shown, the generic documents button is hidden.
            productdetails_button_documents.visibility = View.GONE
        } else {
            dangerous_goods_info.visibility = View.GONE
        }

        // bundleOf throws IllegalArgumentException for types it cannot store, so the product must
        // be Parcelable or Serializable to reach branch search.
        availability_branch_card_view.setOnClickListener {
            findNavController().navigate(
                R.id.action_open_fragment_productDetails_to_branchSearch,
                bundleOf("KEY_PRODUCT" to r.product)
            )
        }
        getViewModel.onProductShown(product)
        // A null genart number skips the list; otherwise the child fragment is replaced on each
        // bind.
        showRalraVik(product.genartNumber)
        showEnergyLabels(r.energyAttributeGroups, r.energyLabelUrl)
        // The branch availability card is shown only when the model enables it.
        availability_branch_container.visibility = if (!r.isBranchAvailabilityEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Reads the lateinit product, so it is only called after bindProductDetails has set it. The
     * button and its listener exist only for products with an articleType.
     */
    fun updateDisclaimer() {
        productdetails_button_disclaimer.visibility =
          if (product.articleType == null) View.GONE
          else View.VISIBLE

        if (product.articleType != null) {
            productdetails_button_disclaimer.setOnClickListener {
                openProductSubpage(
                    product,
                    getViewModel.bundledProducts,
                    null,
                    getViewModel.selectedCarId,
                    ProductDetailsPage.DISCLAIMER_PAGE
                )
            }
        }
    }

    /**
     * The y offset is the heading's top within its parent, so the scroll lands on it when that
     * parent starts at the top of the scroll content.
     */
    private fun scrollToAttributes() {
        productdetails_main_content.scrollTo(
            0,
            productdetails_attributes_title.top
        )
    }

    fun updateWishlistIcon(r: ProductDetailsUiModel) {
        if (r.isInWishList) {
            productdetails_wishlist_icon.setImageResource(R.drawable.ic_like_icon_filled)
        } else {
            productdetails_wishlist_icon.setImageResource(R.drawable.ic_like_icon_unfilled)
        }
    }

    /**
     * The click captures the model passed in, so each rebind replaces the handler with one that
     * toggles from the latest state.
     */
    fun bindAddToWishlistClick(r: ProductDetailsUiModel) {
        updateWishlistIcon(r)

        productdetails_wishlist_icon.setOnClickListener {
            getViewModel.toggleWishlist(r)
        }
    }

    /**
     * The subpage activity gets three extras: the product, the page to open, and a
     * ProductDetailSubpageUiModel with the bundled parts and the two ids.
     */
    fun openProductSubpage(
        product: Product,
        uiData: List<ElreVexUiModel>,
        navigatedCarId: String?,
        model: String?,
        subpageType: ProductDetailsPage
    ) {
        val intent = Intent(activity, ProductDetailsSubpageActivity::class.java)
        intent.putExtra("productDetails", product)
        intent.putExtra("SelectedPage", subpageType)
        intent.putExtra("elreVexDetails", ProductDetailSubpageUiModel(uiData, navigatedCarId, model))
        startActivity(intent)
    }

    /**
     * A network connection error gets its own message; every other throwable shows the generic
     * one. OK only dismisses the dialog.
     */
    override fun onError2(t: Throwable) {
        val message = when (t) {
            is AppError.NetworkConnection -> getString(R.string.error_network_connection)
            else -> {
                "" + getString(R.string.error_generic_message)
            }
        }
        val builder = AlertDialogBuilder(requireContext(), 0)
        builder.setTitle(R.string.error_generic_dialog_title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.dialog_button_ok) { _, _ -> }
        builder.show()
    }

    /**
     * Looks for the self-navigation action on the current destination, then on the graph. If one
     * exists and the current destination differs from its target, navigation goes through the
     * controller.
     */
    fun navigateToDetails(dir: NavDirections, view: View) {
        try {
            val controller = findNavController()

            val current = controller.currentDestination
            val action = current?.getAction(R.id.action_productDetails_to_productDetails)
                ?: controller.graph.getAction(R.id.action_productDetails_to_productDetails)

            if (action != null) {
                if (controller.currentDestination?.id != action.destinationId) {
                    controller.navigate(dir)
                    return
                }
            }

            (requireActivity() as ProductDetailsNavigator)
                .openProductDetails((dir as ProductDetailsToProductDetailsAction).arguments, view.id)
        } catch (err: Throwable) {
            failure(err)
        }
    }

    /**
     * Each call replaces whatever fragment sits in complementary_fragment_container_view with a
     * new GarleLioListFragment for these article numbers.
     */
    fun showRalraVik(articleNumbers: Int?) {
        if (articleNumbers == null) return

        childFragmentManager.commit {
            val fragment = GarleLioListFragment.newInstance(articleNumbers)
            replace(
                R.id.complementary_fragment_container_view,
                fragment,
                fragment.tag
            )

            // The listener is registered on the activity's fragment manager but bound to this
            // view's lifecycle; registering again for "navigateToProduct" replaces the earlier
            // one.
            requireActivity().supportFragmentManager.setFragmentResultListener("navigateToProduct", viewLifecycleOwner) { _, _ ->
            }
        }
    }

    /**
     * The title, button and container show only when there is at least one attribute group. The
     * button opens energyLabel in a viewer app and does nothing when it is null.
     */
    fun showEnergyLabels(uiModel: List<EnergyAttrGroupUiModel>, energyLabel: String?) {
        with(productdetails_energy_label_title) { visibility = if (uiModel.isNotEmpty()) View.VISIBLE else View.GONE }
        with(productdetails_energy_label_button) { visibility = if (uiModel.isNotEmpty()) View.VISIBLE else View.GONE }
        with(productdetails_energy_attributes_container) { visibility = if (uiModel.isNotEmpty()) View.VISIBLE else View.GONE }

        with(productdetails_energy_label_button) {
            setOnClickListener {
                energyLabel?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }
        with(productdetails_energy_attributes_container) {
            // Cleared before rebuilding, since every bind calls this. Each group gets its icon and
            // one inflated line per attribute.
            removeAllViews()
            uiModel.forEach { attrGroup ->
                val groupItem = LayoutInflater.from(context).inflate(R.layout.itemview_energy_attr_group, this, false)
                val groupContainer = groupItem.findViewById<ImageView>(R.id.energy_attr_group)
                val attributeLineItemContainer = groupItem.findViewById<LinearLayout>(R.id.energy_attr_container)

                groupContainer.setImageResource(attrGroup.icon)

                attrGroup.attrs.forEach {
                    val attributeLine = LayoutInflater.from(context).inflate(
                        R.layout.itemview_energy_attr,
                        attributeLineItemContainer,
                        false
                    )

                    val attrText = attributeLine.findViewById<TextView>(R.id.attr_text)
                    val energyAttrGradeItem = attributeLine.findViewById<ImageView>(R.id.energy_attr_grade)
                    val attrValue = attributeLine.findViewById<TextView>(R.id.energy_attr_value)

                    // attrId is used as a string resource id, and a non-null value is converted to
                    // Int and used as the grade image's drawable resource id.
                    attrText.text = getString(it.attrId)
                    attrValue.text = it.label

                    it.value?.let { grade ->
                        energyAttrGradeItem.setImageResource(grade.toInt())
                    }

                    attributeLineItemContainer.addView(attributeLine)
                }

                this.addView(groupItem)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
