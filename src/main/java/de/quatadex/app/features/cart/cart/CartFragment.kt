/*
 * Shows the cart screen and turns each view-model state into the list, shimmer, loading view and
 * empty page. onViewCreated builds the delegate adapter from header, item and discount-input
 * factories and wires the checkout sheet, the empty page's buttons and the logout banner. It then
 * collects the UI state and the forced-logout stream while the view is started. Item, discount and
 * checkout actions launch helper coroutines through the view model. Wishlist and removal actions
 * first pass through an AlertDialog whose positive button runs them as an a_2 callback.
 */
package de.quatadex.app.features.cart.cart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.AdapterDelegate2
import adapter.DelegatesAdapter
import app.cart.discount.DiscountInputAdapter
import app.cart.discount.DiscountState
import app.cart.viewmodel.AddCartItemToWishlistCoroutine
import app.cart.viewmodel.AddDiscountCoroutine
import app.cart.viewmodel.CartDeleteListener
import app.cart.viewmodel.CartUiState
import app.cart.viewmodel.CartView
import app.cart.viewmodel.CartViewAction
import app.cart.viewmodel.DeleteAcceptListener
import app.cart.viewmodel.DismissListener
import app.cart.viewmodel.FragmentObserver
import app.cart.viewmodel.ObserveForcedLogoutsCoroutine
import app.cart.viewmodel.RemoveCartItemClickAction
import app.cart.viewmodel.RemoveDiscountClickAction
import app.cart.viewmodel.cartItemSelectedContinuation
import app.cart.viewmodel.cartQuantityMenuContinuation
import app.cart.viewmodel.goToCheckoutContinuation
import app.cart.viewmodel.removeFromWishlist
import app.cart.viewmodel.updateMenuItemQuantity
import app.cart2.CartItemEntry
import app.checkout.sheet.CheckoutBottomSheetCallback
import app.cart3.CartItemAdapterFactory
import app.cart3.ProductCartItemUiModel
import app.cart4.QuantitySelectorSheet
import app.cart.tracking.CartUpdateTrackingViewModel
import app.databinding.CartViewBinding
import app.functions.a_2
import app.listeners.MainView
import app.pagetype.PageType
import app.ui.groupheader.GroupHeaderDelegateFactory
import app.viewaction.ViewState
import cart.ui.CartItemMenuItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import de.quatadex.app.R
import de.quatadex.app.features.account.login.LoginToAccountNavArgs
import de.quatadex.corex.presentation.BaseBindingFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import quantity.CartItemQuantity

/**
 * The cart tab: the cart's items grouped under their headers, the discount code input, the
 * checkout bottom sheet and the forced-logout banner. Every user action goes to the
 * app.cart.viewmodel helpers of [CartViewModel]; the view model answers with [CartViewAction]s,
 * which call back into this [CartView].
 */
class CartFragment :
    BaseBindingFragment<CartViewBinding, CartViewAction>(R.layout.fragment_cart),
    CartView {

    override val viewModel: CartViewModel by viewModel()

    /** Reports every cart update (added anywhere in the app) to the trackers; see FragmentObserver type 0. */
    private val cartUpdateTrackingViewModel: CartUpdateTrackingViewModel by viewModel { parametersOf(javaClass.simpleName) }

    /**
     * lateinit: reading it before onViewCreated has set it throws, so render and showEmptyCart
     * must not run earlier.
     */
    lateinit var viewAdapter: DelegatesAdapter<CartItemEntry, ViewDataBinding>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the method stops here and viewAdapter stays unset.
        val binding = binding ?: return

        // Both discount callbacks go back to the view model. Clearing resets the row to
        // DefaultState, and adding applies the code with a no-op success callback.
        viewAdapter = DelegatesAdapter(
            // The header rows are CartItemEntries too; the factory only builds their holders.
            GroupHeaderDelegateFactory() as AdapterDelegate2<CartItemEntry, ViewDataBinding>,
            CartItemAdapterFactory(::onCartItemClicked, ::onCartItemMenuClicked, ::openUrl),
            DiscountInputAdapter(
                onDiscountCodeChange = ::onDiscountCodeChanged,
                onFocusCodeChange = {},
                onDeleteAllClick = { viewModel.updateDiscountState(viewModel.uiState, DiscountState.DefaultState()) },
                onAddDiscountClick = { code -> applyDiscountCode(code) {} }
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = viewAdapter

        // The sheet follows the behavior of its parent layout; outside a CoordinatorLayout it
        // keeps its own, unattached one.
        binding.checkoutSheet.bottomSheetBehavior =
            runCatching { BottomSheetBehavior.from<View>(binding.checkoutSheet) }.getOrElse { BottomSheetBehavior() }
        // The callback is given the sheet view it is registered for.
        binding.checkoutSheet.bottomSheetBehavior.addBottomSheetCallback(CheckoutBottomSheetCallback(binding.checkoutSheet))
        binding.checkoutSheet.setCheckoutOnClickListener { navigateToCheckout() }
        // An applied code's remove control asks first (showRemoveDiscountConfirmation).
        binding.checkoutSheet.textCallback = { code -> viewModel.sendViewAction(CartViewAction.RemoveDiscountCode(code) {}) }

        // Default banner text; showSnackbarWithAction replaces it with the message it is given.
        binding.logOutBanner.setContent(getString(R.string.forced_log_out_message_cart))
        // The empty page: "Jetzt einkaufen" opens the shop tab, "Anmelden" the login page.
        val openShop = View.OnClickListener { (requireActivity() as MainView).openShop() }
        binding.emptyCartBinding.mboundView2.setOnClickListener(openShop)
        binding.emptyCartBinding.mboundView3.setOnClickListener(openShop)
        // The login destination is told the cart is the page it came from, through
        // PageType.CART_LOGIN's name.
        binding.emptyCartBinding.mboundView4.setOnClickListener {
            findNavController().navigate(R.id.action_cart_to_login, bundleOf("loginToAccountNavArgs" to LoginToAccountNavArgs(PageType.CART_LOGIN.name)))
        }
        val cartUpdateTracking = FragmentObserver(this, 0)
        // Null states are skipped; each non-null one is handed to the observer's onChanged.
        cartUpdateTrackingViewModel.state.observe(viewLifecycleOwner) { it?.let(cartUpdateTracking::onChanged) }

        // Collection stops when the view drops below STARTED and begins again on the next start,
        // so rendering never touches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
        // Runs in a separate coroutine, so this observation does not wait behind the UI-state
        // collection above. It too is restarted with each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ObserveForcedLogoutsCoroutine.observeForcedLogouts(viewModel)
            }
        }
    }

    private fun render(state: CartUiState) {
        // Drops the state when the view is gone.
        val binding = binding ?: return
        binding.setModel(state)
        viewAdapter.setItems(state.listOfCartItem)
        // The shimmer covers the first load only; later loads show the loading view over the list.
        binding.shimmerBinding.root.isVisible = state.loading == ViewState.LOADING_FIRST
        // Example: LOADING_FIRST shows the shimmer and hides the loading view. Loading or
        // ViewStateThird hide the shimmer and show the loading view. Any other value hides both.
        binding.loadingView.isVisible =
            state.loading == ViewState.Loading || state.loading == ViewState.ViewStateThird
    }

    /**
     * Any exception from showing or hiding the banner is swallowed by runCatching, and nothing
     * happens without a binding.
     */
    fun setLogOutBannerVisibility(visible: Boolean) {
        binding?.logOutBanner?.apply {
            runCatching {
                if (visible) show() else hide()
            }
        }
    }

    private fun onDiscountCodeChanged(code: String) {
        // Typing only changes the input row; an applied or loading code is left as it is.
        val current = viewModel.uiState.value.listOfCartItem.filterIsInstance<DiscountState>().firstOrNull()
        // Example: with a DefaultState row holding "SUMMER", typing "SUMMER1" posts
        // DiscountCodeChanged("SUMMER1"), while retyping "SUMMER" posts nothing. With no discount
        // row, current is null and any text is posted.
        if (current !is DiscountState.SuccessState && current !is DiscountState.Loading && current?.code != code) {
            viewModel.updateDiscountState(viewModel.uiState, DiscountState.DiscountCodeChanged(code))
        }
    }

    private fun onCartItemClicked(item: ProductCartItemUiModel) {
        // Runs through the view model's launch rather than the view's lifecycle scope.
        viewModel.launch { cartItemSelectedContinuation(viewModel, item) }
    }

    private fun onCartItemMenuClicked(menuItem: CartItemMenuItem, item: ProductCartItemUiModel) {
        // Only ADD_TO_WISHLIST and REMOVE ask for confirmation first; quantity changes and
        // wishlist removal start at once.
        when (menuItem) {
            CartItemMenuItem.CHANGE_QUANTITY ->
                viewModel.launch { cartQuantityMenuContinuation(viewModel, item) }
            CartItemMenuItem.ADD_TO_WISHLIST -> showWishlistConfirmation(item.name) {
                viewModel.launch { AddCartItemToWishlistCoroutine.addCartItemToWishlist(item, viewModel) }
            }
            CartItemMenuItem.REMOVE_FROM_WISHLIST ->
                viewModel.launch { removeFromWishlist(viewModel, item) }
            CartItemMenuItem.REMOVE -> showRemoveItemConfirmation(item)
        }
    }

    private fun showRemoveItemConfirmation(item: ProductCartItemUiModel) {
        // The positive button hands the removal, wrapped as an a_2 callback, to CartDeleteListener
        // together with this fragment. Cancel uses the shared DismissListener.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shoppingcart_remove_item_dialog_title)
            .setMessage(getString(R.string.shoppingcart_remove_item_dialog_message, item.name))
            .setPositiveButton(R.string.shoppingcart_remove_item_dialog_confirm, CartDeleteListener(callback(RemoveCartItemClickAction(viewModel, item)), this))
            .setNegativeButton(R.string.dialog_button_cancel, DismissListener.instance)
            .show()
    }

    override fun openUrl(url: String) {
        // runCatching swallows the failure when no activity can handle the URL, so an unusable
        // link does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }

    /**
     * Example: a list holding only the discount input row counts as empty and shows the page,
     * while one header or item row hides it. It reads viewAdapter, so it reflects the last render.
     */
    override fun showEmptyCart() {
        // Shows the empty-cart page when no item is left in the list.
        binding?.emptyCartBinding?.root?.isVisible = viewAdapter.items.none { it !is DiscountState }
    }

    override fun showSnackbar(messageId: Int) {
        showSnackbar(getString(messageId), Snackbar.LENGTH_SHORT, true)
    }

    override fun hideBottomSheet() {
        // Collapses the checkout sheet rather than hiding it.
        binding?.checkoutSheet?.collapse()
    }

    override fun showWishlistConfirmation(productName: String, onAddToWishlist: () -> Unit) {
        // Confirming runs onAddToWishlist through DeleteAcceptListener; cancelling runs nothing.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shoppingcart_menu_wishlist_dialog_title)
            .setMessage(getString(R.string.shoppingcart_menu_wishlist_dialog_message, productName))
            .setPositiveButton(R.string.shoppingcart_menu_wishlist_dialog_confirm, DeleteAcceptListener(callback(onAddToWishlist)))
            .setNegativeButton(R.string.dialog_button_cancel, DismissListener.instance)
            .show()
    }

    override fun applyDiscountCode(discountCode: String, onSuccess: () -> Unit) {
        // onSuccess runs in the same coroutine after addDiscount returns, so it is skipped if that
        // call throws.
        viewModel.launch {
            AddDiscountCoroutine.addDiscount(viewModel, discountCode)
            onSuccess()
        }
    }

    override fun showRemoveDiscountConfirmation(discountCode: String, onRemoveDiscount: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shoppingcart_discount_remove_dialog_title)
            .setMessage(getString(R.string.shoppingcart_discount_remove_dialog_message, discountCode))
            .setPositiveButton(R.string.shoppingcart_discount_remove_dialog_confirm, DeleteAcceptListener(callback {
                // The removal is started first, then onRemoveDiscount runs.
                RemoveDiscountClickAction(viewModel, discountCode).invoke()
                onRemoveDiscount()
            }))
            .setNegativeButton(R.string.dialog_button_cancel, DismissListener.instance)
            .show()
    }

    override fun showSnackbarWithAction(messageId: Int, onAction: () -> Unit, onDismissed: () -> Unit) {
        // The forced-logout message goes to the banner: its register button is the action and its
        // close icon dismisses.
        val banner = binding?.logOutBanner ?: return
        // Without a binding the method has already returned, and neither onAction nor onDismissed
        // can ever run.
        banner.setContent(getString(messageId))
        // Both buttons hide the banner before calling back, so a callback that shows it again is
        // not undone.
        banner.binding.forceLogOutBtnRegister.setOnClickListener {
            setLogOutBannerVisibility(false)
            onAction()
        }
        banner.binding.forceLogOutIcClose.setOnClickListener {
            setLogOutBannerVisibility(false)
            onDismissed()
        }
        // The listeners are set before the banner is shown, so the first tap already reaches the
        // new callbacks.
        setLogOutBannerVisibility(true)
    }

    override fun navigateToCheckout() {
        // The view model's continuation decides what checkout does; this only starts it.
        viewModel.launch { goToCheckoutContinuation(viewModel) }
    }

    override fun showErrorMessage(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun openQuantitySheet(item: ProductCartItemUiModel, availableQuantities: List<CartItemQuantity>) {
        // Each quantity picked in the sheet launches its own update for this item.
        QuantitySelectorSheet(
            availableQuantities,
            { quantity -> viewModel.launch { updateMenuItemQuantity(viewModel, item, quantity) } },
            requireContext()
        ).show()
    }

    /**
     * Adapts a Kotlin lambda to the a_2 interface that the dialog listeners take.
     */
    private fun callback(block: () -> Unit): a_2 = object : a_2 {
        override fun invoke() = block()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
