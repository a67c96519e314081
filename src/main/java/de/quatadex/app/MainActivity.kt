/*
 * Hosts the bottom-navigation tabs and a garage backdrop that sits above the tab content. onCreate
 * builds the view binding by looking up every required view, wires MainNavigator to the bottom
 * bar, then either seeds or restores its tab backstack before subscribing to many
 * MainActivityViewModel LiveData streams that drive dialogs, badges, the garage list and the
 * backdrop header. The backdrop counts as open whenever the content layer's y is above the title
 * height: reset() animates it open and hideGarageBackdrop() animates it back. Back press, touch
 * interception and swipe-delete all read that position. Navigation requests from fragments arrive
 * through the implemented interfaces and end either in navigateToDirections on the current tab's
 * NavController or in a fragment transaction.
 */
package de.quatadex.app

import app.ui.selection.ItemClickListener
import app.ui.selection.SelectionAdapter
import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.pagetype.AuthFlowCallbacks
import app.pagetype.BundleReceiver
import app.pagetype.Dismissible
import app.pagetype.GarageActions
import callbacks.TouchListener
import app.pagetype.ViewProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.CategoryPathHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.dashboard.ActionDashboardToProductdetails
import app.dashboard.ActionDashboardToProductlist
import app.dashboard.ActionDashboardToSubcategories
import app.binding.layouts.GarageEntryBinding
import app.binding.layouts.MainScreenBinding
import de.quatadex.app.domain.models.Filter
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductCategory
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsFragment
import de.quatadex.app.features.garage.ui.GarageItemsListActivity
import de.quatadex.app.onboarding.OnboardingActivity
import de.quatadex.app.tracking.TrackingActivity
import de.quatadex.app.util.InterceptTouchLinearLayout
import de.quatadex.app.util.MaxCountLayoutManager
import dialog.DialogMessage
import disposables.DisposableBag
import extensions.fromHtml
import extensions.visible
import garage.GarageEntryViewHolder
import garage.GarageEntryViewHolderFactory
import java.util.Locale
import main.DefaultAuthFlowCallbacks
import app.listeners.DeleteSwipeCallback
import app.listeners.UndoDeleteSnackbarCallback
import main.NavItem
import navigation.HomeNavigator
import screens.ProductDetailsNavigator
import app.navigation.MainNavigator
import app.usecase.repository
import org.koin.androidx.viewmodel.ext.android.viewModel
import review2.ReviewViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import screens.BackPressable
import app.listeners.MainView
import snackbar.makeSnackbar
import statusbar.setStatusBarLight
import tracking.ProductDetailTracker

/**
 * Implements the listener and navigator interfaces so that fragments, garage view holders,
 * MainNavigator and the content layer call straight back into this activity. The layout passed to
 * BaseActivity is replaced, because onCreate inflates the layout itself and calls setContentView
 * with its own root.
 */
class MainActivity : BaseActivity(R.layout.activity_main),
    MainView,
    DefaultAuthFlowCallbacks,
    ItemClickListener<GarageEntry>,
    GarageEntryViewHolderFactory.Listener,
    MainNavigator.Listener,
    InterceptTouchLinearLayout.TouchHandler,
    BundleReceiver, GarageActions, Dismissible, ViewProvider, TouchListener, AuthFlowCallbacks, HomeNavigator, ProductDetailsNavigator {

    /**
     * Assigned in onCreate before anything reads it. mainNavigator and garageBackdropIsOpened both
     * dereference it, so touching either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding

    /**
     * Created in onCreate with this activity as its Listener, and handed to the garage list's
     * SelectionAdapter.
     */
    private lateinit var garageEntryItemViewHolderFactory: GarageEntryViewHolderFactory

    private val disposables = DisposableBag()
    /**
     * -1 means no deletion can be undone. A swipe-delete sets it from deleteCar's return value,
     * and the snackbar's undo action passes it to undoLatestCarDeletion.
     */
    private var pendingUndoId = -1
    /**
     * Pixel height of the closed backdrop's title strip. It is the content layer's y when closed
     * and the threshold in garageBackdropIsOpened: with 56 px, a y of 56 reads as closed and any y
     * above 56 as open.
     */
    private val garageTitleHeight by lazy { resources.getDimensionPixelSize(R.dimen.main_garage_title_height) }
    val mainViewModel: MainActivityViewModel by viewModel()
    /**
     * Supplies canRequestReview and inAppReviewRepository for the in-app review flow set up in
     * onCreate.
     */
    private val garageViewModel: ReviewViewModel by viewModel()
    /**
     * Lazy because it needs binding.bottomNav. Its first access is in onCreate, after binding is
     * assigned. This activity is passed as the listener that receives onTabSelected.
     */
    private val mainNavigator by lazy {
        MainNavigator(this, binding.bottomNav, NavItem.values(), this)
    }
    /**
     * Only used in onResume to read whether the system allows this app's notifications.
     */
    private val connectivityChecker by lazy { NotificationManagerCompat.from(this) }

    /**
     * Renders the message body as HTML through fromHtml. The single button only dismisses.
     * Messages arrive from the oneShotEvents observer.
     */
    override fun showMessageDialog(message: DialogMessage) {
        MaterialAlertDialogBuilder(this, 0).apply {
            setTitle(message.title)
            setMessage(fromHtml(message.message))
            setNegativeButton(R.string.dialog_button_ok) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    /**
     * Shows the failure on the decor view, anchored above the bottom navigation that getView
     * returns.
     */
    override fun showDeeplinkError() {
        val anchorView = getView()
        makeSnackbar(
            window.decorView,
            getString(R.string.deeplink_forwarding_failure),
            Snackbar.LENGTH_LONG,
            anchorView
        )
    }

    /**
     * When true, the navigator first selects the dashboard tab itself. Either way the bottom bar's
     * selected item becomes the dashboard, which runs the item-selected listener wired in
     * onCreate. All the open* navigation methods call it with false so they land on the dashboard
     * tab.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            mainNavigator.selectTab(NavItem.Dashboard.menuId)
        }
        binding.bottomNav.selectedItemId = NavItem.Dashboard.menuId
    }

    /**
     * Reached from onActivityResult after onboarding and directly from onCreate. The save call's
     * stream is subscribed with no callbacks and is not added to disposables; onViewAttached then
     * notifies the view model.
     */
    fun openTrackingScreen() {
        startActivity(Intent(this, TrackingActivity::class.java))
        // The consent screen counts as shown once opened, so it is not due again on the next start.
        mainViewModel.userRepository.saveCustomerCar().subscribe()
        mainViewModel.onViewAttached()
    }

    /**
     * Only acts while the dashboard tab is selected. It clears progress and removes the touch
     * handler, so the content layer stops asking shouldIntercept. It animates the layer back to
     * the title height and swaps the header from "my cars" to the selected car. It is the
     * counterpart of reset().
     */
    fun hideGarageBackdrop() {
        if (mainNavigator.bottomNavigation.selectedItemId == NavItem.Dashboard.menuId) {
            mainViewModel.progress.value = false
            binding.mainactivityContentLayer.touchHandler = null

            // Requesting layout on every animation frame keeps the parent's layout in step with
            // the moving y for the whole 300 ms.
            binding.mainactivityContentLayer.animate()
                .y(garageTitleHeight * 1.0f)
                .setDuration(300)
                .setUpdateListener { binding.mainactivityContentLayer.requestLayout() }
                .start()

            binding.mainactivityGarageBackdropHeaderMyCars.visibility = View.GONE
            binding.mainactivityGarageBackdropHeaderSelectedCar.root.visibility = View.VISIBLE
        }
    }

    /**
     * Request code 2 comes from the onboarding launch in onCreate. The tracking screen opens
     * whatever resultCode onboarding returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ACTIVITY_RESULT_FOR_TRACKING) {
            openTrackingScreen()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with no parent so the root can be checked, cast and handed to MainScreenBinding
        // by hand.
        val contentView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Returns Nothing, so each `?: missingView(...)` leaves a non-null type. The message
        // carries the resource name of the absent view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))

        val bottomNavigationView = ViewBindings.findChildViewById<BottomNavigationView>(contentView, R.id.bottom_nav)
            ?: missingView(R.id.bottom_nav)
        // Lookups whose result is discarded serve only as presence checks: a layout lacking any of
        // these IDs fails at startup instead of later.
        ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.container_account)
            ?: missingView(R.id.container_account)
        ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.container_cart)
            ?: missingView(R.id.container_cart)
        ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.container_dashboard)
            ?: missingView(R.id.container_dashboard)
        ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.container_wishlist)
            ?: missingView(R.id.container_wishlist)
        ViewBindings.findChildViewById<AppCompatImageView>(contentView, R.id.item_garage_entry_arrow_button)
            ?: missingView(R.id.item_garage_entry_arrow_button)
        val touchLayout = ViewBindings.findChildViewById<InterceptTouchLinearLayout>(contentView, R.id.mainactivity_content_layer)
            ?: missingView(R.id.mainactivity_content_layer)
        val addCarButton = ViewBindings.findChildViewById<MaterialButton>(contentView, R.id.mainactivity_garage_add_car_button)
            ?: missingView(R.id.mainactivity_garage_add_car_button)
        val backdrop = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.mainactivity_garage_backdrop)
            ?: missingView(R.id.mainactivity_garage_backdrop)
        val backdropHeaderContainer = ViewBindings.findChildViewById<FrameLayout>(contentView, R.id.mainactivity_garage_backdrop_header_container)
            ?: missingView(R.id.mainactivity_garage_backdrop_header_container)
        val backdropHeaderMyCars = ViewBindings.findChildViewById<ConstraintLayout>(contentView, R.id.mainactivity_garage_backdrop_header_my_cars)
            ?: missingView(R.id.mainactivity_garage_backdrop_header_my_cars)
        val backdropHeaderSelectedCar = ViewBindings.findChildViewById<View>(contentView, R.id.mainactivity_garage_backdrop_header_selected_car)
            ?: missingView(R.id.mainactivity_garage_backdrop_header_selected_car)
        // Wraps the selected-car header view. Its title, subtitle, carIcon and editButton are
        // filled by the garage observer below.
        val garageEntry = GarageEntryBinding.bind(backdropHeaderSelectedCar)
        ViewBindings.findChildViewById<TextView>(contentView, R.id.mainactivity_garage_backdrop_header_title_text)
            ?: missingView(R.id.mainactivity_garage_backdrop_header_title_text)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.mainactivity_garage_recyclerview)
            ?: missingView(R.id.mainactivity_garage_recyclerview)
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        binding = MainScreenBinding(
            contentView as FrameLayout,
            bottomNavigationView,
            touchLayout,
            addCarButton,
            backdrop,
            backdropHeaderContainer,
            backdropHeaderMyCars,
            garageEntry,
            recyclerView
        )
        setContentView(binding.root)

        val navigator = mainNavigator
        // Registered before a tab is shown, so later changes to selectedItemId go through the
        // navigator.
        navigator.bottomNavigation.setOnNavigationItemSelectedListener(navigator::onNavigationItemSelected)
        navigator.bottomNavigation.setOnNavigationItemReselectedListener(navigator::onNavigationItemReselected)
        // A fresh start seeds the backstack with only the default tab. Recreation restores the
        // list and current ID that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            navigator.mainBackstack = MainNavigator.BackStack.of(navigator.defaultItem.menuId)
            navigator.showCurrentTab()
        } else {
            // Throws IllegalStateException if the saved state lacks the backstack list.
            val backstack = checkNotNull(savedInstanceState.getIntegerArrayList(BACKSTACK_KEY)?.toIntArray()) { "" }
            navigator.mainBackstack = MainNavigator.BackStack.of(*backstack)
            navigator.currentNavId = savedInstanceState.getInt(CURRENT_KEY)
            navigator.showTab(navigator.currentNavId!!)
        }
        mainViewModel.init(this, this)
        // First start: the welcome screen, then (onActivityResult) the tracking consent; a due consent update opens it directly.
        if (savedInstanceState == null && mainViewModel.userRepository.observeEmailVerified().blockingGet()) {
            startActivityForResult(Intent(this, OnboardingActivity::class.java), ACTIVITY_RESULT_FOR_TRACKING)
        } else if (savedInstanceState == null && mainViewModel.userRepository.observeHasDefaultCar().blockingGet()) {
            openTrackingScreen()
        }

        // A null tint list lets the menu icons keep their own colours instead of being tinted by
        // selection state.
        binding.bottomNav.itemIconTintList = null
        // LiveData delivers only once the activity is started, which is after onCreate has set the
        // adapter. The safe cast still skips submitList if the adapter is absent or of another
        // type.
        mainViewModel.garage.observe(this) { garage ->
            (binding.mainactivityGarageRecyclerview.adapter as? SelectionAdapter<GarageEntry>)
                ?.submitList(garage?.asDisplayList().orEmpty())
            // The closed backdrop's header shows the selected car (plate first), else asks for one.
            val header = binding.mainactivityGarageBackdropHeaderSelectedCar
            val car = garage?.getSelectedCar()
            val hasCars = garage?.hasCars() == true
            // With no selected car, hasCars picks the text. Cars exist but none is selected: "no
            // car selected" strings and ic_car. A null or empty garage: add-car strings and
            // ic_addcar.
            header.title.text = car?.title ?: getString(if (hasCars) R.string.garage_entry_no_car_selected_title else R.string.garage_entry_add_car_title)
            // listOfNotNull drops a missing plate. A plate P with subtitle S gives "P, S", and no
            // plate gives just S.
            header.subtitle.text = car?.let { listOfNotNull(it.customerCar?.licensePlateNumber, it.subtitle).joinToString(", ") }
                ?: getString(if (hasCars) R.string.garage_entry_no_car_selected_subtitle else R.string.garage_entry_add_car_subtitle)
            header.carIcon.setImageResource(if (car != null) R.drawable.ic_car_checked else if (hasCars) R.drawable.ic_car else R.drawable.ic_addcar)
            // the header itself opens the backdrop; the rows' edit button has nothing to edit here
            header.editButton.visibility = View.GONE
        }
        // The optional update offers the store link that the forced update opens; deleteAllCars() stores the time shown
        // (key_update_dialog_last_shown), so it comes again after 3 days at the earliest.
        mainViewModel.updateInfo.observe(this) { update ->
            mainViewModel.userRepository.deleteAllCars().subscribe()
            // The positive button opens update.updateUrl. The negative button has a null listener,
            // so it only closes the dialog.
            MaterialAlertDialogBuilder(this, 0).setTitle(R.string.update_dialog_title).setMessage(update.updateMessage)
                .setPositiveButton(R.string.forced_update_button) { _, _ -> CategoryPathHelper.openUrl(this, update.updateUrl) }
                .setNegativeButton(R.string.update_dialog_later, null).show()
        }
        // Null values are skipped through the labelled return, so only real messages open a
        // dialog.
        mainViewModel.oneShotEvents.observe(this) { message ->
            showMessageDialog(message ?: return@observe)
        }
        // Carries Throwables, which onError turns into a toast.
        mainViewModel.oneShotMessages.observe(this) { throwable ->
            onError(throwable ?: return@observe)
        }
        // Shows or hides the backdrop and sets the content layer's top margin to match.
        mainViewModel.garageBackdropVisible.observe(this) { isVisible ->
            setChecked2(isVisible)
        }

        // Registered during onCreate, which satisfies the rule that launchers exist before the
        // activity is started. The result callback is empty, so the user's answer is not handled
        // here.
        val notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
        // Asks only on Android 13 or later, only while push is off in the app's settings, the
        // permission is missing, no rationale is due and the dialog was never recorded as shown.
        // The rationale check is false both before a first request and after a permanent denial,
        // so the stored flag is what keeps the prompt from repeating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !mainViewModel.pushSettingsRepository.isPushEnabled()
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            && !mainViewModel.displayPushNotificationsPermissionUseCase.repository.wasPushPermissionDialogShown()
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            // Recorded right after launching, regardless of what the user answers.
            mainViewModel.updatePushNotificationDialogViewCountUseCase.repository.incrementPushPermissionDialogViewCount()
        }

        // Every emission starts a new review request. On failure nothing happens; on success the
        // flow is launched and the repository is started.
        garageViewModel.canRequestReview.observe(this) {
            // Asks Play for the review dialog; the time it was shown starts the next 90 days.
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
                reviewManager.launchReviewFlow(this, reviewInfo)
                garageViewModel.inAppReviewRepository.start()
            }
        }

        // The callback is always enabled, so every back press goes to onRetry, which calls
        // finish() itself as the last step.
        onBackPressedDispatcher.addCallback(this) {
            onRetry()
        }
        garageEntryItemViewHolderFactory = GarageEntryViewHolderFactory(this)
        binding.mainactivityGarageRecyclerview.apply {
            // The layout manager shows at most 4 cars.
            layoutManager = MaxCountLayoutManager(this@MainActivity).apply {
                maxCount = 4
            }
            // This activity is the item-click listener, so row taps reach onGarageEntryClicked
            // through the factory's Listener or the adapter.
            adapter = SelectionAdapter(garageEntryItemViewHolderFactory, this@MainActivity)
        }
        // With cars present, an explicit false in cartCount sets progress to true; true or null
        // logs the close event and closes the backdrop. With no garage or no cars, the no-argument
        // select() runs and an add-car event is logged.
        binding.mainactivityGarageBackdropHeaderContainer.setOnClickListener {
            val garage = mainViewModel.garage.value
            if (garage != null && garage.cars.isNotEmpty()) {
                if (mainViewModel.cartCount.value == false) {
                    mainViewModel.progress.value = true
                } else {
                    getFirebaseTracker().apply {
                        if (isReady())
                            firebaseAnalytics.logEvent("identifyCar_close", null)
                    }
                    hideGarageBackdrop()
                }
            } else {
                select()
                getFirebaseTracker().apply {
                    if (isReady())
                        firebaseAnalytics.logEvent("identifyCar_addCar", null)
                }
            }
        }
        // Runs the same no-argument select() as the header and records OPEN_GARAGE through
        // ProductDetailTracker.
        binding.mainactivityGarageAddCarButton.setOnClickListener {
            select()
            ProductDetailTracker.track(AnalyticsEvent.OPEN_GARAGE, null, null, null, getFirebaseTracker())
        }

        // Keeps the content layer below the backdrop while it is open
        binding.mainactivityGarageBackdrop.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (garageBackdropIsOpened()) {
                binding.mainactivityContentLayer.y = binding.mainactivityGarageBackdrop.height.toFloat()
            }
        }
        // Returning true consumes touches on the content layer while the backdrop is open; when
        // closed, touches pass through.
        binding.mainactivityContentLayer.setOnTouchListener { _, _ ->
            garageBackdropIsOpened()
        }
        // Each badge state updates both the wishlist and cart badges; a count of zero hides a
        // badge.
        mainViewModel.badgeState.observe(this) { state ->
            updateBadgeCount(
                NavItem.Wishlist,
                state.wishListCount
            )
            updateBadgeCount(
                NavItem.Cart,
                state.cartCount
            )
        }
        // Any emission switches the bottom bar to the cart tab; the value is ignored.
        mainViewModel.cartCountAlias.observe(this) {
            cartTab()
        }

        // The swipe callback receives the backdrop's open check as a function reference.
        val callback = object : DeleteSwipeCallback(this, ::garageBackdropIsOpened) {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                // A null entry deletes nothing, but the empty-garage check further down still
                // runs.
                val entry = (viewHolder as GarageEntryViewHolder).entry
                if (entry != null) {
                    // The value returned by deleteCar is kept as the undo handle for this
                    // deletion. The confirmation dialog in onGarageEntryClicked passes true as the
                    // last argument instead.
                    pendingUndoId = mainViewModel.catalogRepository.deleteCar(entry.carId, entry.garageEntryId, false)
                    // The non-null assertion relies on the content frame having a child, which
                    // setContentView in onCreate provides.
                    val rootView = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                    val snackbar = Snackbar.make(rootView!!, "Fahrzeug entfernt", Snackbar.LENGTH_LONG)
                    snackbar.setAction("Rückgängig") {
                        mainViewModel.catalogRepository.undoLatestCarDeletion(pendingUndoId)
                    }
                    snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            // The undo id is kept only when the snackbar closes through its
                            // action. Timeout or swipe reset it to -1, so a late undo cannot reach
                            // a stale deletion; a replacement leaves the newer deletion's id.
                            if (event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION && event != BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE) {
                                pendingUndoId = -1
                            }
                        }
                    })
                    // A second callback receives the deleted entry alongside the undo-id reset
                    // above.
                    snackbar.addCallback(UndoDeleteSnackbarCallback(entry, this@MainActivity))
                    snackbar.show()
                    // Missing fields are sent as empty strings so the tracking map holds no nulls.
                    trackCarDeleted(
                        entry.carTitle ?: "",
                        entry.titleFormatted ?: "",
                        entry.manufacturerName ?: "",
                        entry.manufacturerModel ?: "",
                        entry.fuelType ?: ""
                    )
                }
                // The garage is re-read right after the deletion; when no cars remain, the
                // backdrop closes.
                if (mainViewModel.catalogRepository.getGarage().cars.size == 0) {
                    hideGarageBackdrop()
                }
            }
        }

        ItemTouchHelper(callback).attachToRecyclerView(binding.mainactivityGarageRecyclerview)
        // Also runs when the activity is recreated from saved state, with the intent it was
        // started with.
        handleDeepLink(intent)
    }

    /**
     * Clears the touch handler and the adapter before the superclass teardown so the views drop
     * their references to this activity, then disposes the bag's subscriptions.
     */
    override fun onDestroy() {
        binding.mainactivityContentLayer.touchHandler = null
        binding.mainactivityGarageRecyclerview.adapter = null
        disposables.dispose()
        setSupportActionBar(null)
        super.onDestroy()
    }

    /**
     * A new intent delivered to this existing instance goes through the same deep-link handling as
     * the one seen in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change to system notification settings made while away is
        // passed to the view model.
        mainViewModel.updatePushNotificationAutomaticSetting(connectivityChecker.areNotificationsEnabled())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val navigator = mainNavigator
        // These two keys are what onCreate reads back. currentNavId must be set by then, which
        // both onCreate branches do.
        outState.putIntegerArrayList(BACKSTACK_KEY, navigator.mainBackstack)
        outState.putInt(CURRENT_KEY, navigator.currentNavId!!)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val defaultFlag = 0
        const val status = 0
        private const val BACKSTACK_KEY = "backstack"
        private const val CURRENT_KEY = "current_nav_id"
        /**
         * Request code matched in onActivityResult to continue from onboarding to the tracking
         * screen.
         */
        private const val ACTIVITY_RESULT_FOR_TRACKING = 2
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, not only on creation.
        mainViewModel.loadConfig()
    }

    // Back press: closes the garage backdrop, then lets the fragment, the tab's
    // navigation graph and finally the tab backstack handle it before finishing.
    override fun onRetry() {
        if (garageBackdropIsOpened()) {
            hideGarageBackdrop()
            return
        }
        val navigator = mainNavigator
        // Without a current tab there is nothing to go back from, so the press is ignored.
        val currentNavId = navigator.currentNavId ?: return
        val navHostFragment = navigator.fragmentManager
            .findFragmentById(NavItem.fromMenuId(currentNavId).containerId) as NavHostFragment
        val primaryFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        Log.i("Backstack", navigator.mainBackstack.toString())
        // A primary fragment implementing BackPressable that returns true consumes the press.
        if (primaryFragment is BackPressable && primaryFragment.onBackPressed()) {
            return
        }
        val navController = navHostFragment.navController
        // Inside a tab, back first pops the tab's own graph until its start destination is shown.
        if (navController.graph.startDestinationId != navController.currentDestination?.id) {
            navController.popBackStack()
        } else if (navigator.mainBackstack.size > 1) {
            navigator.mainBackstack.pop()
            navigator.showCurrentTab()
        } else if (navigator.mainBackstack.last() != navigator.defaultItem.menuId) {
            navigator.mainBackstack.pop()
            navigator.mainBackstack.add(0, navigator.defaultItem.menuId)
            navigator.showCurrentTab()
        } else {
            finish()
        }
    }

    /**
     * Switches the bottom bar to the wishlist tab; showProductDetails relies on this before
     * navigating.
     */
    override fun onCancel() {
        binding.bottomNav.selectedItemId = NavItem.Wishlist.menuId
    }

    override fun cartTab() {
        binding.bottomNav.selectedItemId = NavItem.Cart.menuId
    }

    override fun showCart() {
        cartTab()
    }

    /**
     * Only switches to the dashboard tab.
     */
    override fun openCatalog() {
        setLoading(false)
    }

    /**
     * A throwable without a localized message shows nothing.
     */
    override fun onError(throwable: Throwable) {
        throwable.localizedMessage?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
    }

    /**
     * Passing false sends a non-null entry to the garage items list in select.
     */
    override fun openGarageItems(entry: GarageEntry) {
        select(entry, false)
    }

    /**
     * Asked by the content layer only while this activity is its touch handler, which reset() sets
     * and hideGarageBackdrop clears.
     */
    override fun shouldIntercept(): Boolean {
        return garageBackdropIsOpened()
    }

    /**
     * Reports whether the backdrop view is shown, which holds on the dashboard tab whether the
     * backdrop is open or closed.
     */
    override fun isActive(): Boolean {
        return binding.mainactivityGarageBackdrop.visibility == View.VISIBLE
    }

    override fun onHandleIntentProcessed() {
        mainViewModel.userRepository.refreshCustomer()
    }

    override fun dismiss() = hideGarageBackdrop()

    private fun adjustTracker() = getAdjustTracker()

    /** Runs a garage action only while this screen is not finishing. */
    private val authGuard = object {
        fun runOnArea(block: () -> Unit) {
            if (!isFinishing) block()
        }
    }

    /**
     * Compares the content layer's current y with the title height. During either 300 ms animation
     * the answer changes partway through.
     */
    fun garageBackdropIsOpened(): Boolean {
        return binding.mainactivityContentLayer.y > garageTitleHeight
    }

    /**
     * Only ACTION_VIEW intents that carry data are handled; the URI string is handed to the view
     * model through navigateTo.
     */
    private fun handleDeepLink(intent: Intent?) {
        if (Intent.ACTION_VIEW == intent?.action && intent.data != null) {
            val uri = intent.data
            val uriAsString = uri?.toString()
            navigateTo(uriAsString)
        }
    }

    fun updateBadgeCount(navItem: NavItem, count: Int) {
        // navItem.order is used as the menu index, so it must match the menu's item order; an
        // index past the end throws.
        val menuItemId = binding.bottomNav.menu.getItem(navItem.order).itemId
        val badge = binding.bottomNav.getOrCreateBadge(menuItemId)
        badge.backgroundColor = getColor(R.color.colorSecondary)
        // Hides a zero badge without animation, yet still stores the number; counts up to eight
        // characters are shown.
        badge.setVisible(count > 0, false)
        badge.number = count
        badge.maxCharacterCount = 8
    }

    /**
     * Called from onTabSelected. Showing the backdrop also watches cartCount and opens it through
     * reset() on true. Hiding removes every observer this activity holds on cartCount and zeroes
     * the content margin.
     */
    private fun setGarageBackdropVisible(isVisible: Boolean) {

        if (isVisible) {
            Log.e("isVisible", "$isVisible")
            binding.mainactivityGarageBackdrop.visibility = View.VISIBLE
            val params = binding.mainactivityContentLayer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, garageTitleHeight, 0, 0)
            binding.mainactivityContentLayer.layoutParams = params
            mainViewModel.cartCount.observe(this) { opened ->
                if (opened == true) reset()
            }
            return
        }

        binding.mainactivityGarageBackdrop.visibility = View.GONE
        mainViewModel.cartCount.removeObservers(this)

        val params2 = binding.mainactivityContentLayer.layoutParams as ViewGroup.MarginLayoutParams
        params2.setMargins(0, 0, 0, 0)
        binding.mainactivityContentLayer.layoutParams = params2
    }

    /**
     * Makes the same visibility and margin change as setGarageBackdropVisible without touching
     * cartCount observers; it is driven by garageBackdropVisible.
     */
    override fun setChecked2(isVisible: Boolean) {
        val topMargin: Int
        if (isVisible) {
            binding.mainactivityGarageBackdrop.visible()
            topMargin = garageTitleHeight
        } else {
            binding.mainactivityGarageBackdrop.visibility = View.GONE
            topMargin = 0
        }
        val params = binding.mainactivityContentLayer.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, topMargin, 0, 0)
        binding.mainactivityContentLayer.layoutParams = params
    }

    /**
     * The dashboard tab shows the backdrop and tracks "shop", returning early so the generic
     * tracking below does not run. Cart, wishlist and account hide the backdrop and track the
     * item's toString() in lower case.
     */
    override fun onTabSelected(navItem: NavItem) {
        when (navItem) {
            NavItem.Dashboard -> {
                setGarageBackdropVisible(true)
                setStatusBarLight(this, false)
                trackNavigationArea(
                    "shop"
                )
                return
            }

            NavItem.Cart, NavItem.Wishlist, NavItem.Account -> {
                setGarageBackdropVisible(false)
                setStatusBarLight(this, true)
            }

            else -> {}
        }
        trackNavigationArea(navItem.toString().lowercase(Locale.getDefault()))
    }

    override fun getView(): View {
        return binding.bottomNav
    }

    /**
     * Opens the backdrop. When the garage is known, it records the car count. It tracks the garage
     * page view, animates the content layer down to the backdrop's full height, scrolls the list
     * to its first car and makes this activity the touch handler so taps on the content are
     * intercepted. It then shows the "my cars" header in place of the selected car.
     */
    override fun reset() {
        val garage = mainViewModel.garage.value
        if (garage != null) {
            getFirebaseTracker().setTracker(
                TrackingEvent(
                    AnalyticsEvent.OPEN_GARAGE_BACKDROP, mapOf(
                        "carCount" to garage.cars.size
                    ), null, null
                )
            )
        }
        getFirebaseTracker().trackScreen("pageType_garage", this)
        getAdjustTracker().trackPageView("pageType_garage")
        binding.mainactivityContentLayer.animate().y(binding.mainactivityGarageBackdrop.height * 1.0f).setDuration(300)
            .setUpdateListener { binding.mainactivityContentLayer.requestLayout() }
            .start()
        binding.mainactivityGarageRecyclerview.scrollToPosition(0)
        binding.mainactivityContentLayer.touchHandler = this
        binding.mainactivityGarageBackdropHeaderMyCars.visibility = View.VISIBLE
        binding.mainactivityGarageBackdropHeaderSelectedCar.root.visibility = View.GONE
    }

    /**
     * Every path runs behind authGuard. A selected entry goes to deleteCarFromServer; otherwise
     * the garage item list opens for the entry. A null entry opens the add-a-car screen.
     */
    override fun select(entry: GarageEntry?, selected: Boolean) {
        authGuard.runOnArea {
            // The backdrop is closed first on every path, before any action or screen starts.
            hideGarageBackdrop()
            if (selected) {
                authGuard.runOnArea {
                    mainViewModel.deleteCarFromServer(entry)
                }
            } else if (entry == null) {
                OpenGarageAction(this, null)()
            } else {
                val intent = Intent(this, GarageItemsListActivity::class.java)
                // The request carries the entry's manufacturer, model, car and garage-entry IDs
                // and its customer car, and is passed under the "request" extra together with
                // "mode" and "car_id".
                val request = GarageItemsListActivity.Request(
                    3,
                    entry?.manufacturerId,
                    entry?.modelId,
                    entry?.carId,
                    customerCar = entry?.customerCar,
                    garageEntryId = entry?.garageEntryId
                )
                intent.putExtra("request", request)
                intent.putExtra("mode", 1)
                intent.putExtra("car_id", entry?.carId as String?)
                startActivity(intent)
            }
        }
    }

    /**
     * A selected row can only be removed while the backdrop is open, after the user confirms. An
     * unselected row changes the active car: a highlighted row deselects it through a null
     * argument, any other row makes the item active. Either way the backdrop closes afterwards.
     */
    override fun onGarageEntryClicked(item: GarageEntry, selected: Boolean, itemView: View, position: Int) {
        if (selected) {
            if (garageBackdropIsOpened()) {
                MaterialAlertDialogBuilder(this, 0).apply {
                    setTitle(R.string.main_garage_remove_car_alert_title)
                    setMessage(R.string.main_garage_remove_car_alert_message)
                    setPositiveButton(R.string.main_garage_remove_car_alert_button_remove) { _, _ ->
                        mainViewModel.catalogRepository.deleteCar(item.carId, item.garageEntryId, true)
                        // no undo here: a customer's saved car goes from the server at once
                        item.customerCar?.savedCarId?.let { mainViewModel.deleteCarFromServer(it) }
                    }
                    setNegativeButton(R.string.main_garage_remove_car_alert_button_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    show()
                }
            }
        } else {
            if (item.isHighlighted) {
                mainViewModel.deleteCarFromServer(null)
                getFirebaseTracker().apply {
                    if (isReady())
                        firebaseAnalytics.logEvent("identifyCar_activeCarDeselected", null)
                }
            } else {
                mainViewModel.deleteCarFromServer(item)
                val carTitle = item.carTitle ?: ""
                val titleFormatted = item.titleFormatted ?: ""
                val manufacturerName = item.manufacturerName ?: ""
                val manufacturerModel = item.manufacturerModel ?: ""
                val fuelType = item.fuelType ?: ""
                // titleFormatted is reported under "carType"; trackCarDeleted uses the same key
                // mapping.
                val metaData = mapOf(
                    "carTitle" to carTitle,
                    "carManufacturer" to manufacturerName,
                    "carModel" to manufacturerModel,
                    "carType" to titleFormatted,
                    "fuelType" to fuelType
                )
                getFirebaseTracker().apply {
                    if (isReady())
                        firebaseAnalytics.logEvent("identifyCar_changed", toBundle(metaData))
                }
                // The Adjust-side event carries no metadata, unlike the Firebase event above.
                ProductDetailTracker.track(
                    AnalyticsEvent.CAR_CHANGED,
                    null,
                    null,
                    null,
                    adjustTracker(),
                )
            }
            hideGarageBackdrop()
        }
    }

    /**
     * setLoading(false) first selects the dashboard tab; without a current nav host the call
     * returns. A leaf category opens its product list with no filters, and any other category
     * opens its subcategories.
     */
    override fun openCategory(category: ProductCategory) {
        setLoading(false)
        val navHostFragment = mainNavigator.currentNavHost() ?: return
        val action = if (category.isLeaf) {
            val parcel = ProductlistParcel.createFromCategory(category, emptyList())
            ActionDashboardToProductlist(parcel)
        } else {
            val parcel = CategoryParcel.fromProductCategory(category)
            ActionDashboardToSubcategories(parcel)
        }
        (navHostFragment as NavHostFragment).navController.navigateToDirections(action)
    }

    /**
     * Same path as a leaf category in openCategory, but with the caller's filters.
     */
    override fun openProductList(category: ProductCategory, filters: List<Filter>) {
        setLoading(false)
        val navHostFragment = mainNavigator.currentNavHost() ?: return
        val parcel = ProductlistParcel.createFromCategory(category, filters)
        val action = ActionDashboardToProductlist(parcel)
        (navHostFragment as NavHostFragment).navController.navigateToDirections(action)
    }

    override fun openProductDetails(product: Product) {
        setLoading(false)
        val navHostFragment = mainNavigator.currentNavHost() ?: return
        val parcel = ProductParcel.create(product, "unUsedScopeId", 0 to 1)
        val action = ActionDashboardToProductdetails(parcel)
        (navHostFragment as NavHostFragment).navController.navigateToDirections(action)
    }

    /**
     * The search term becomes a product-list parcel; it navigates through the same dashboard
     * action as category lists.
     */
    override fun openSearch(searchTerm: String) {
        setLoading(false)
        val navHostFragment = mainNavigator.currentNavHost() ?: return
        val action = ActionDashboardToProductlist(ProductlistParcel.createSearch(searchTerm, true))
        (navHostFragment as NavHostFragment).navController.navigateToDirections(action)
    }

    override fun navigateTo(deepLinkUrl: String?) {
        mainViewModel.openDeepLinkUrl(deepLinkUrl)
    }

    /**
     * Unlike showMessageDialog, the message is shown as plain text.
     */
    override fun showAlert(title: String, message: String) {
        MaterialAlertDialogBuilder(this, 0).apply {
            setTitle(title)
            setMessage(message)
            setNegativeButton(R.string.dialog_button_ok) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    /**
     * Always switches to the wishlist tab first; a null product only switches tabs.
     */
    override fun showProductDetails(product: Product?) {
        onCancel()
        if (product != null) {
            // a wishlist tab shown before is attached again by a pending transaction; its screens navigate once attached
            supportFragmentManager.executePendingTransactions()
            val navHostFragment = mainNavigator.currentNavHost() ?: return
            val parcel = ProductParcel.create(product, "unUsedScopeId", 0 to 1)
            val action = ActionToProductdetails(parcel, null, null, null)
            (navHostFragment as NavHostFragment).navController.navigateToDirections(action)
        }
    }

    /**
     * Replaces the container's content without adding the transaction to the fragment back stack;
     * commit runs asynchronously.
     */
    override fun openProductDetailsFragment(args: Bundle, containerId: Int) {
        val fragment = ProductDetailsFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(
            containerId, fragment, null
        ).commit()
    }

    /** An auth screen's navigate and product details' own product-to-product step open product details here. */
    override fun navigate(args: Bundle, id: Int) = openProductDetailsFragment(args, id)

    /**
     * Same fragment replacement as navigate, under the ProductDetailsNavigator signature.
     */
    override fun openProductDetails(args: Bundle, viewId: Int) = openProductDetailsFragment(args, viewId)

    /** The order list's "shop now": back to the shop tab. */
    override fun navigateHome(loading: Boolean) = setLoading(loading)

    /**
     * Any exception from building or committing the fragment is caught and discarded, so a failure
     * leaves the container unchanged.
     */
    override fun handleArguments(args: Bundle, containerId: Int) {
        runCatching {
            openProductDetailsFragment(args, containerId)
        }
    }

    /**
     * Resolves the action on the current destination first, then as a graph-level action. An
     * unknown action ID does nothing, and an action whose destination is already current is
     * skipped so a repeated tap does not push the same screen twice.
     */
    private fun NavController.navigateToDirections(
        directions: NavDirections
    ) {
        val actionId = directions.actionId
        val arguments = directions.arguments
        val action = currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
        if (action != null) {
            if (currentDestination?.id != action.destinationId) {
                navigate(actionId, arguments, null, null)
            }
        }
    }

    /**
     * Firebase receives the event only once its tracker is ready; the Adjust event through
     * ProductDetailTracker is sent either way.
     */
    private fun trackNavigationArea(area: String) {
        val metaData = mapOf("areaKey" to area)
        getFirebaseTracker().apply {
            if (isReady())
                firebaseAnalytics.logEvent("navigation_area_click", toBundle(metaData))
        }
        ProductDetailTracker.track(
            AnalyticsEvent.BOTTOM_NAVIGATION,
            metaData,
            null,
            null,
            adjustTracker(),
        )
    }

    /**
     * Called after a swipe-delete. It sends the car's details to Firebase when ready and a
     * detail-free CAR_DELETED event to Adjust.
     */
    private fun trackCarDeleted(
        carTitle: String,
        titleFormatted: String,
        manufacturerName: String,
        manufacturerModel: String,
        fuelType: String
    ) {
        val metaData = mapOf(
            "carTitle" to carTitle,
            "carManufacturer" to manufacturerName,
            "carModel" to manufacturerModel,
            "carType" to titleFormatted,
            "fuelType" to fuelType
        )
        getFirebaseTracker().apply {
            if (isReady())
                firebaseAnalytics.logEvent("identifyCar_deleted", toBundle(metaData))
        }
        ProductDetailTracker.track(
            AnalyticsEvent.CAR_DELETED,
            null,
            null,
            null,
            adjustTracker(),
        )
    }
}
