/*
 * Shows the wishlist screen. Its views are bound by hand into a MainLayoutBinding that is held
 * only while the view exists. onViewCreated builds the binding and the SelectionAdapter, wires the
 * banner and empty-page buttons, and maps each view-model stream to one part of the layout.
 * Entries reach the adapter through loadingState, and entry clicks come back through itemsEvents
 * as navigation. onStart marks the entries as viewed and then fetches the wishlist in the view
 * model's scope, so the work outlives the view. While the view is at least STARTED, the
 * ForcedLogOutSuspendLambda block runs and is restarted on each return.
 */
package de.quatadex.app.features.wishlist.presentation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.EmptyStateBinding
import app.databinding2.FrameContainerBinding
import app.databinding2.MainLayoutBinding
import app.ui.selection.SelectionAdapter
import app.util2.FragmentUiHelper
import app.wiring.WishlistAdapter
import com.google.android.material.button.MaterialButton
import de.quatadex.app.R
import de.quatadex.app.domain.models.WishListItemUI
import de.quatadex.app.presentation.base.BaseFragment
import de.quatadex.app.presentation.ui.custom.AppToolbar
import de.quatadex.app.presentation.ui.custom.ForcedLogOutBanner
import de.quatadex.app.presentation.ui.errors.AppErrorView
import de.quatadex.app.presentation.ui.loading.AppLoadingView
import de.quatadex.app.EntryGroupParcel
import de.quatadex.app.ProductParcel
import navigation.NavigationHelper
import wishlist.ProductDetailsNavArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import wishlist.CallCustomerServiceLambda
import wishlist.ForcedLogOutSuspendLambda
import wishlist.WishListDismissLambda
import wishlist.WishListItemActionListener
import wishlist.WishListOpenLoginLambda
import wishlist.WishlistViewModel
import wishlist.fetchWishlist
import wishlist.handleOnAddAllToCartButtonClicked
import wishlist.ui.buttons.WishlistAddAllButtonBinder

/**
 * The wishlist tab: the wishlist grouped by car, with quantity, delete and add-to-cart per entry,
 * add-all-to-cart, availability, and for guests the login and customer-service buttons of the
 * empty page. The view model loads the list each time the screen starts.
 */
class WishListFragment : BaseFragment(R.layout.fragment_wishlist) {

    /**
     * Resolved through Koin on first access and scoped to the fragment, so it survives view
     * recreation while binding does not.
     */
    val viewModel: WishlistViewModel by koinViewModel()

    /**
     * Null before onViewCreated and after onDestroyView. Code that can run after the view is gone,
     * such as setLogOutBannerVisibility, goes through a null check.
     */
    @JvmField
    var binding: MainLayoutBinding? = null

    /**
     * Cleared together with binding in onDestroyView.
     */
    @JvmField
    var wishlistEntriesAdapter: SelectionAdapter<WishListItemUI>? = null

    /** The binding while the view exists; reading it without a view throws. */
    val mainBinding: MainLayoutBinding
        get() = binding!!

    fun viewModel(): WishlistViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor takes the views by position, so these lookups must stay in the order of
        // MainLayoutBinding's parameters. The retry-button slot holds wishlist_retry_button, which
        // below serves as the add-all-to-cart button.
        val binding = MainLayoutBinding(
            view.findViewById<ConstraintLayout>(R.id.wishlist_root),
            EmptyStateBinding(
                view.findViewById<ConstraintLayout>(R.id.wishlist_empty_state),
                view.findViewById<TextView>(R.id.wishlist_empty_message),
                view.findViewById<Button>(R.id.wishlist_empty_login_button),
                view.findViewById<Button>(R.id.wishlist_empty_customer_service_button),
                view.findViewById<Button>(R.id.wishlist_empty_shop_button)
            ),
            FrameContainerBinding(view.findViewById<FrameLayout>(R.id.wishlist_content_container)),
            view.findViewById<MaterialButton>(R.id.wishlist_retry_button),
            view.findViewById<ProgressBar>(R.id.wishlist_progress_bar),
            view.findViewById<AppErrorView>(R.id.wishlist_error),
            view.findViewById<ForcedLogOutBanner>(R.id.wishlist_forced_logout_banner),
            view.findViewById<AppLoadingView>(R.id.wishlist_loading_view),
            view.findViewById(R.id.wishlist_recycler_view),
            view.findViewById<AppToolbar>(R.id.wishlist_toolbar)
        )
        // Kept in the field so that methods outside onViewCreated, such as
        // setLogOutBannerVisibility, can reach the views.
        this.binding = binding

        // One listener, given this fragment, serves all rows. The SelectionAdapter wraps the
        // WishlistAdapter and receives the submitted lists.
        val adapter = SelectionAdapter(WishlistAdapter(WishListItemActionListener(this)))
        wishlistEntriesAdapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.logOutBanner.setContent(getString(R.string.forced_log_out_message_wishlist))
        // The close and register buttons each use a lambda built with this fragment. The register
        // button opens login, the same as the empty page's primary button.
        binding.logOutBanner.binding.forceLogOutIcClose.setOnClickListener(WishListDismissLambda(this)::invoke)
        binding.logOutBanner.binding.forceLogOutBtnRegister.setOnClickListener(WishListOpenLoginLambda(this)::invoke)

        // Guests get the login and customer-service buttons on the empty page.
        binding.emptyState.primaryButton.setOnClickListener(WishListOpenLoginLambda(this)::invoke)
        // The customer service data is read when the button is tapped, before the dialog opens,
        // with the flag set for a user who is not logged in. The call starts only from the
        // dialog's positive button.
        binding.emptyState.secondaryButton.setOnClickListener {
            showConfirmDialog(
                title = getString(R.string.wishlist_customer_service_dialog_title),
                message = getString(R.string.wishlist_customer_service_dialog_message),
                positiveButtonTitle = getString(R.string.dialog_call_button),
                negativeButtonTitle = getString(R.string.dialog_button_cancel),
                onPositive = CallCustomerServiceLambda(
                    this,
                    viewModel.customerServiceDataUseCase.getCustomerServiceData(!viewModel.isUserLoggedIn)
                )
            )
        }
        // The empty page's third button is never shown on this screen.
        binding.emptyState.tertiaryButton.isVisible = false
        // The button under the list puts every available entry into the cart.
        binding.retryButton.setOnClickListener {
            // Launched in the view model's scope, so the request is not cancelled if the view is
            // destroyed while it runs.
            viewModel.viewModelScope.launch { viewModel.handleOnAddAllToCartButtonClicked() }
        }

        // The failure callback does nothing. Apart from that, the binder updates the add-all
        // button from each cart update.
        val addAllButton = WishlistAddAllButtonBinder(binding) { /* the entries show their own failure */ }
        viewModel.cartUpdates.observe(viewLifecycleOwner) { addAllButton.bind(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // The add-all button appears only when the submitted list has entries, and an empty
            // list hides it.
            binding.retryButton.isVisible = items.isNotEmpty()
        }
        // The loading view shows for the Loading event and hides for any other event.
        viewModel.screenEvents.observe(viewLifecycleOwner) { event ->
            binding.loadingView.isVisible = event is WishlistViewModel.ScreenEvent.Loading
        }
        viewModel.confirmations.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Hidden hides only the empty page and leaves both banners as they are.
                is WishlistViewModel.ConfirmationState.Hidden -> binding.emptyState.rootView.isVisible = false
                // The forced-logout banner follows forcedLogoutObserver alone, not the login flag.
                is WishlistViewModel.ConfirmationState.Visible -> binding.emptyState.rootView.isVisible = true
            }
        }
        viewModel.errorBanners.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WishlistViewModel.ErrorBannerState.Hidden -> binding.wishlistError.isVisible = false
                is WishlistViewModel.ErrorBannerState.Shown -> binding.wishlistError.showThrowable(state.throwable)
            }
        }
        // A clicked entry opens its product details, with its wishlist group.
        viewModel.itemsEvents.observe(viewLifecycleOwner) { productWishlist ->
            productWishlist ?: return@observe
            val group = productWishlist.wishlistItem.belongingGroup
            // The parcel carries list position 0 and the entry's quantity. The entry's group goes
            // along, with a missing car id sent as an empty string, and the page is marked as
            // opened from the wishlist.
            NavigationHelper.findNavController(this).navigate(
                ProductDetailsNavArgs(
                    ProductParcel.create(productWishlist.product, "unUsedScopeId", Pair(0, productWishlist.wishlistItem.quantity)),
                    EntryGroupParcel(group.name, group.groupType, group.carId.orEmpty()),
                    "WISHLIST",
                    null
                )
            )
        }
        // A null or empty value selects the logged-out message and shows the login button. Any
        // other value selects the logged-in message and hides that button.
        viewModel.searchQuery.observe(viewLifecycleOwner) { token ->
            binding.emptyState.messageText.setText(
                if (token.isNullOrEmpty()) R.string.empty_wishlist_text_logged_out
                else R.string.empty_wishlist_text_logged_in
            )
            binding.emptyState.primaryButton.isVisible = token.isNullOrEmpty()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when it drops
            // below, so it runs again after every return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ForcedLogOutSuspendLambda(this@WishListFragment).invoke()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the list is reloaded
        // each time.
        loadWishlist()
    }

    override fun onDestroyView() {
        // Dropping these references lets the old view tree be released. After this, reads through
        // mainBinding throw, while calls that go through binding do nothing.
        binding = null
        wishlistEntriesAdapter = null
        super.onDestroyView()
    }

    private fun loadWishlist() {
        // The two steps run in order: fetchWishlist starts only after the marking on the IO
        // dispatcher returns. Both run in the view model's scope, so leaving the screen does not
        // cancel them.
        viewModel.viewModelScope.launch {
            // The entries shown count as seen: the wishlist badge of the bottom navigation counts the others.
            withContext(Dispatchers.IO) { viewModel.markWishlistEntriesAsViewedUseCase() }
            viewModel.fetchWishlist()
        }
    }

    /** Shows or hides the forced-logout banner. */
    fun setLoading(visible: Boolean) {
        setLogOutBannerVisibility(visible)
    }

    fun setLogOutBannerVisibility(visible: Boolean) {
        // Does nothing once the view is gone. runCatching catches and drops any exception from
        // show or hide.
        binding?.logOutBanner?.apply {
            runCatching {
                if (visible) show() else hide()
            }
        }
    }

    fun dialPhone(phoneNumber: String) {
        FragmentUiHelper.dialPhone(this, phoneNumber)
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        positiveButtonTitle: String,
        negativeButtonTitle: String,
        onPositive: () -> Unit
    ) {
        FragmentUiHelper.showConfirmDialog(this, title, message, positiveButtonTitle, negativeButtonTitle, onPositive)
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}
