/*
 * Drives the home dashboard screen: a two-column category grid, a horizontal promotions strip, a
 * search field, a forced-logout banner and a deep-link loading overlay. While the view is started,
 * the fragment collects the view model's UI state and turns the category and promotion states into
 * view visibility and adapter contents. Clicks and editor actions go through small handler objects
 * built with the fragment itself. Lifecycle callbacks feed the view model: startup jobs are
 * relaunched unless both sections are already shown, and start and stop are reported for promotion
 * fetching. Category and promotion clicks send analytics events and navigate.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import adapter.DelegatesAdapter
import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.MviViewModel
import app.category.CategoryItemFactory
import app.category.ProductCategoryUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dashboard.ActionDashboardToProductlist
import app.dashboard.ActionDashboardToSubcategories
import app.dashboard.ClearSearchTextHandler
import app.dashboard.setActivationButtonState
import dashboard.DashboardEvent
import app.dashboard.DashboardState
import app.dashboard.DashboardViewAction
import app.dashboard.DashboardViewActionHandler
import dashboard.EnvironmentChooserObserver
import dashboard.EnvironmentSwitcherClickHandler
import dashboard.ForcedLogOutCloseClickHandler
import app.dashboard.ForcedLogOutObserverCoroutine
import app.dashboard.PromotionsState
import dashboard.RegisterClickHandler
import app.dashboard.RetryClickHandler
import app.dashboard.SearchClickHandler
import dashboard.SearchEditorActionHandler
import app.binding.views.DashboardLayoutBinding
import app.binding.views.LayoutPromotionInfoPopupBinding
import de.quatadex.app.CategoryParcel
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.R
import de.quatadex.app.domain.models.ProductCategory
import de.quatadex.app.presentation.ui.environments.EnvironmentChooserSharedViewModel
import de.quatadex.corex.presentation.BaseBindingFragment
import app.ui.selection.GridSpacingDecoration
import app.ui.selection.ItemSpacingDecoration
import app.listeners.MainView
import delegates.PromotionsDelegate
import app.presentation.extensions.launchWhenCreatedAndRepeatOnResume
import helpers.AnalyticsHelper
import app.pagetype.GarageActions
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promotions.PromotionInfoPopupUiModel
import app.promotions.PromotionInteractiveUiModel
import app.promotions.PromotionUiModel
import tracking.ProductDetailTracker
import app.view.dpToPx

class DashboardFragment : BaseBindingFragment<DashboardLayoutBinding, DashboardViewAction>(R.layout.fragment_dashboard),
    DashboardViewActionHandler {
    override val viewModel by viewModel<DashboardViewModel>()
    private val sharedViewModel by sharedViewModel<EnvironmentChooserSharedViewModel>()

    /**
     * Both adapters are created with the fragment, not the view, so they outlive each view and
     * keep their items across view recreation.
     */
    private val promotionsAdapter = DelegatesAdapter(PromotionsDelegate(1))
    private val categoriesAdapter = DelegatesAdapter(CategoryItemFactory(0))

    override fun getScreenModel(): MviViewModel {
        return viewModel
    }

    override fun onScreenShown() {
        super.onScreenShown()
        firebaseTracker.trackScreen("pageType_homepage", requireActivity())
        adjustTracker.trackPageView("pageType_homepage")

        val uiState = viewModel.getUiState().value
        // Startup jobs run again unless both the categories and the promotions state are Shown.
        // For example, Shown categories with Loading promotions still trigger launchStartupJobs.
        if (uiState.categoriesState !is DashboardState.Shown || uiState.promotionState !is PromotionsState.Shown) {
            viewModel.launchStartupJobs()
        }
    }

    public override fun onStart() {
        super.onStart()

        // Start and stop are reported as paired events so the view model's promotion fetching
        // state follows the screen's visible lifecycle.
        viewModel.setFetchingStateOfPromotions(DashboardEvent.ScreenStarted)
    }

    public override fun onStop() {
        super.onStop()

        viewModel.setFetchingStateOfPromotions(DashboardEvent.ScreenStopped)
    }

    public override fun onResume() {
        super.onResume()

        // This is a hard cast, so a host activity that does not implement GarageActions throws a
        // ClassCastException here.
        val activityGarageActions = requireActivity() as GarageActions

        if (!activityGarageActions.isActive()) {
            activityGarageActions.setChecked2(true)
        }
    }

    override fun onDestroyView() {
        // The adapters are detached before super so the RecyclerViews release them. The adapters
        // live on in the fragment fields and would otherwise keep references to the destroyed
        // views.
        binding.dashboardCategoriesRecyclerview.adapter = null
        binding.dashboardPromotionsRecyclerview.adapter = null

        super.onDestroyView()

        viewModel.setActivationButtonState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.dashboardCategoriesRecyclerview) {
            // Two spans match the span count given to GridSpacingDecoration, which puts a 16 dp
            // gap between cells.
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    context.dpToPx(16)
                )
            )
            adapter = categoriesAdapter
        }

        with(binding.dashboardPromotionsRecyclerview) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = promotionsAdapter
            // The animator is removed so that item changes from setItems do not play change
            // animations in the strip.
            itemAnimator = null
            addItemDecoration(ItemSpacingDecoration(context.dpToPx(8), 0))
        }

        binding.dashboardError.binding.button.setOnClickListener(RetryClickHandler(this)::invoke)
        binding.dashboardSearchAutoComplete.setOnEditorActionListener(SearchEditorActionHandler(this))
        binding.dashboardSearchAutoComplete.setOnClickListener(SearchClickHandler(this)::invoke)
        binding.dashboardSearchClear.setOnClickListener(ClearSearchTextHandler(this)::invoke)

        val environmentSwitcher = binding.dashboardBtnEnvironmentSwitcher
        // the environment switcher is always hidden here
        environmentSwitcher.visibility = View.GONE
        binding.dashboardBtnEnvironmentSwitcher.setOnClickListener(EnvironmentSwitcherClickHandler(this)::invoke)

        // Each message from the view model becomes the switcher's text, even though the switcher
        // stays hidden.
        viewModel.messageEvent.observe(viewLifecycleOwner) { binding.dashboardBtnEnvironmentSwitcher.text = it }

        sharedViewModel.events.observe(viewLifecycleOwner, EnvironmentChooserObserver(this, 0))

        binding.forcedLogOutBanner.apply {
            setContent(getString(R.string.forced_log_out_message_home))
        }
        binding.forcedLogOutBanner.binding.forceLogOutIcClose.setOnClickListener(ForcedLogOutCloseClickHandler(this)::invoke)
        binding.forcedLogOutBanner.binding.forceLogOutBtnRegister.setOnClickListener(RegisterClickHandler(this)::invoke)

        // The forced-logout observer is bound to the view lifecycle owner, so it does not outlive
        // this view.
        viewLifecycleOwner.launchWhenCreatedAndRepeatOnResume { ForcedLogOutObserverCoroutine(this).run() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start. Each restart re-applies the
            // current state to the freshly bound views.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { uiState ->
                    when (val state = uiState.categoriesState) {
                        DashboardState.Loading -> {
                            binding.dashboardCategoriesContainer.isVisible = true
                            binding.categoriesProgress.show()
                            binding.dashboardCategoriesRecyclerview.isVisible = false
                            binding.dashboardError.isVisible = false
                        }
                        is DashboardState.Shown -> {
                            binding.dashboardCategoriesContainer.isVisible = true
                            binding.categoriesProgress.hide()
                            binding.dashboardError.isVisible = false
                            binding.dashboardCategoriesRecyclerview.isVisible = true
                            categoriesAdapter.setItems(state.categories)
                        }
                        is DashboardState.Error -> {
                            // The error hides both sections, but the promotions branch below runs
                            // afterwards and can show its container again. For example, an Error
                            // for categories with Shown promotions leaves the promotions container
                            // visible.
                            binding.dashboardCategoriesContainer.isVisible = false
                            binding.categoriesProgress.hide()
                            binding.dashboardPromotionsContainer.isVisible = false
                            binding.dashboardError.showThrowable(state.throwable)
                            binding.dashboardError.trackErrorPage(requireActivity())
                        }
                        else -> Unit
                    }
                    // Unmatched promotion states fall through to else and change nothing.
                    when (val state = uiState.promotionState) {
                        PromotionsState.Loading -> {
                            binding.dashboardPromotionsContainer.isVisible = true
                            // isInvisible keeps the list's layout space while the progress
                            // indicator shows, so the strip does not collapse and then jump.
                            binding.dashboardPromotionsRecyclerview.isInvisible = true
                            binding.promotionsProgress.show()
                        }
                        is PromotionsState.Shown -> {
                            // Items are set before the list is made visible, so it never appears
                            // with stale content.
                            promotionsAdapter.setItems(state.promotions)
                            binding.promotionsProgress.hide()
                            binding.dashboardPromotionsContainer.isVisible = true
                            binding.dashboardPromotionsRecyclerview.isVisible = true
                        }
                        PromotionsState.Empty -> {
                            binding.promotionsProgress.hide()
                            // An empty result hides the whole promotions section, header and list
                            // together.
                            binding.dashboardPromotionsContainer.isVisible = false
                        }
                        else -> Unit
                    }

                    if (uiState.deeplinkLoadingState) {
                        binding.dashboardLoadingIndicatorContainer.isVisible = true
                    } else {
                        binding.dashboardLoadingIndicatorContainer.isVisible = false
                    }
                }
            }
        }
    }

    fun setForcedLogOutVisible(visible: Boolean) {
        binding.forcedLogOutBanner.apply {
            // An exception from show or hide is discarded, so a visibility toggle never reaches
            // the caller as a failure.
            runCatching {
                if (visible) show() else hide()
            }
        }
    }

    override fun onDeepLinkButtonClicked(uiModel: PromotionUiModel) {
        // Only interactive promotions react; any other PromotionUiModel is ignored.
        if (uiModel is PromotionInteractiveUiModel) {
            val firebaseEventName = AnalyticsEvent.PROMO_CLICK
            val firebaseEventParameters = mapOf(
                "id" to uiModel.itemId,
                "position" to uiModel.promotionIndex + 1
            )
            AnalyticsHelper.track(firebaseEventName, firebaseEventParameters, null, null, firebaseTracker)

            // The same event name and parameters go to the second tracker as well.
            ProductDetailTracker.track(
                firebaseEventName,
                mapOf("id" to uiModel.itemId, "position" to uiModel.promotionIndex + 1),
                null,
                null,
                adjustTracker
            )

            // The server names a shop path ("/bremsanlage/bremsscheiben"): its product list, as a search target link opens.
            val link = uiModel.actionURL.let { if (it.startsWith("/")) "https://parts-shop.example/shop/products$it" else it }
            (requireActivity() as? MainView)?.navigateTo(link)
        }
    }

    override fun showActivationAlert(title: String, message: String) {
        val buttonText = getString(R.string.dialog_button_ok)
        // The positive button runs this empty action, and the dialog closes when the button is
        // pressed.
        val confirmAction = {}

        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.InfoConfirmationAlertDialogTheme
        ).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(buttonText) { _, _ -> confirmAction.invoke() }
            show()
        }
    }

    override fun onInfoButtonClicked(uiModel: PromotionInfoPopupUiModel, view: View) {
        // Any failure while building or showing the popup is swallowed, and then no popup appears.
        runCatching {
            val popupWindow = PopupWindow(view.context)
            popupWindow.isOutsideTouchable = true
            // Because the window is outside-touchable and focusable and has a background, a tap
            // outside it or the back key dismisses it.
            popupWindow.isFocusable = true
            val popupBinding = LayoutPromotionInfoPopupBinding.inflate(LayoutInflater.from(view.context))
            popupBinding.uiModel = uiModel
            popupWindow.contentView = popupBinding.root
            val elevation = view.context.resources.getDimension(R.dimen.spacing_0_25x)
            popupWindow.setBackgroundDrawable(requireContext().getDrawable(R.drawable.bg_info_popup_custom_border))
            popupWindow.elevation = elevation
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // The x position is the view's left edge, minus the popup width, plus one and a half
            // view widths in integer division. For a view at x 100 and width 41 with a 300 px
            // popup: 100 - 300 + 61 = -139. The y position is the view's bottom edge, so the popup
            // opens just below the button.
            popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                (location[0] - view.context.resources.getDimension(R.dimen.dashboard_info_popup_width) +
                    view.width * 3 / 2).toInt(),
                location[1] + view.height
            )
        }
    }

    override fun onCategoryClicked(uiModel: ProductCategoryUiModel) {
        runAction {
            // Leaf categories open the product list directly, with an empty second list. All other
            // categories open the subcategory screen.
            val action = if (uiModel.isLeaf) {
                val productCategory = ProductCategory(
                    uiModel.url, uiModel.title, uiModel.imageUrl,
                    uiModel.hasUniversalProducts, uiModel.productsCount, uiModel.isLeaf,
                    uiModel.filterSetIdentifier, uiModel.genArts
                )
                ActionDashboardToProductlist(ProductlistParcel.createFromCategory(productCategory, emptyList()))
            } else {
                val productCategory = ProductCategory(
                    uiModel.url, uiModel.title, uiModel.imageUrl,
                    uiModel.hasUniversalProducts, uiModel.productsCount, uiModel.isLeaf,
                    uiModel.filterSetIdentifier, uiModel.genArts
                )
                ActionDashboardToSubcategories(CategoryParcel.fromProductCategory(productCategory))
            }
            // Navigation runs before tracking, so a failing navigate inside runAction skips both
            // analytics calls.
            findNavController().navigate(action)

            val firebaseEventName = AnalyticsEvent.NAVIGATION_CLICK
            val firebaseEventParameters = mapOf(
                "categoryKey" to uiModel.url,
                "categoryName" to uiModel.title
            )
            // The Firebase event is logged only when the tracker reports ready, and then under the
            // key categoryKey.
            if (firebaseTracker.isReady()) {
                firebaseTracker.firebaseAnalytics
                    .logEvent("navigation_click", firebaseTracker.toBundle(firebaseEventParameters))
            }

            // The second tracker receives the category URL under categoryUrl, and it does not
            // depend on the Firebase readiness check.
            ProductDetailTracker.track(
                firebaseEventName,
                mapOf("categoryUrl" to uiModel.url, "categoryName" to uiModel.title),
                null,
                null,
                adjustTracker
            )
        }
    }
}
