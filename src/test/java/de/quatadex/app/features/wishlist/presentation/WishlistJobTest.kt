/*
 * Walks the wishlist tab of MainActivity for a guest and for a signed-in customer. start builds
 * MainActivity and adds each product id with its quantity through GetProductUseCase and
 * ProductPriceRepository.execute. openWishlistTab switches the bottom navigation and waits for
 * WishListFragment in the NavHostFragment of container_wishlist. The row helpers read the
 * fragment's loadingState, whose rows mix group and item models. Results are then read from the
 * server cart, the guest's local WishListRepository or the customer's remote WishlistRepository,
 * depending on where the entries live.
 */
package de.quatadex.app.features.wishlist.presentation

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import app.auth.AuthService
import app.network.call.CallResult
import app.usecases.GetCustomerServiceDataUseCase
import app.usecases.GetProductUseCase
import app.wishlist.WishlistGroupUIModel
import app.wishlist.WishlistItemUIModel
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.account.login.LoginToAccountFragment
import de.quatadex.app.features.account.registration.RegistrationFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.CartRepository
import repository.CustomerRepository
import repository.WishListRepository
import wishlist.domain.WishlistRepository
import wishlist2.ProductPriceRepository
import testsupport.assertOnScreen
import testsupport.tap

/** J15: the wishlist tab lists the entries under their group with their availability; quantity, delete, add one or all to the cart; a guest's empty page and badge, its login page's links. */
@RunWith(RobolectricTestRunner::class)
class WishlistJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Set by start, so every test calls start before any helper touches the screen.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads the current global Koin context.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun wishlistTabListsEntriesAndAddsOneToTheCart() {
        start("98-1004717-686" to 4)
        openWishlistTab()
        shop.waitUntil { rows().any { it is WishlistItemUIModel } }
        // The group header comes first, with the item rows under it.
        assertTrue(rows().first() is WishlistGroupUIModel)
        assertEquals("98-1004717-686", rows().filterIsInstance<WishlistItemUIModel>().single().productId)

        row("98-1004717-686").findViewById<View>(R.id.wishlist_item_price).assertOnScreen()
        row("98-1004717-686").findViewById<View>(R.id.wishlist_item_product_add_to_cart_button).tap()
        // Waits for the server cart, read through cart(), to contain the product.
        shop.waitUntil { cart().containsKey("98-1004717-686") }
        // the entry's quantity, as its quantity control shows it
        assertEquals(4, cart()["98-1004717-686"])
    }

    @Test
    fun guestChangesQuantityAddsAllToCartDeletesAndIsOfferedLoginAndCustomerService() {
        // Three products, of which "30-1004719-298" is the one not available.
        start("3-1004716-3224" to 3, "98-1004717-686" to 4, "30-1004719-298" to 1)
        // the bottom navigation counts the entries not yet seen; opening the list marks them seen
        val badge = { activity.binding.bottomNav.getBadge(R.id.wishlist) }
        // One count per unseen entry, so three entries give 3.
        shop.waitUntil { badge()?.isVisible == true && badge()!!.number == 3 }
        openWishlistTab()
        shop.waitUntil { rows().filterIsInstance<WishlistItemUIModel>().size == 3 }
        shop.waitUntil { badge()?.isVisible == false }

        // availability per entry; the one not available offers the enquiry instead of the cart button
        assertEquals(text(Availability.Instant), row("3-1004716-3224").findViewById<TextView>(R.id.wishlist_item_stock_state_label).assertOnScreen().text)
        val wiper = row("30-1004719-298")
        assertEquals(text(Availability.NotAvailable), wiper.findViewById<TextView>(R.id.wishlist_item_stock_state_label).text)
        assertTrue(wiper.findViewById<View>(R.id.wishlist_item_product_enquire_button).isVisible && !wiper.findViewById<View>(R.id.wishlist_item_product_add_to_cart_button).isVisible)
        // The dial data expected from every call dialog: "tel:" followed by the customer service
        // phone number.
        val service = "tel:" + koin.get<GetCustomerServiceDataUseCase>().getCustomerServiceData(true).phoneCall
        // Draining every intent started so far means the next one read is the dial intent.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's notification permission request
        wiper.findViewById<View>(R.id.wishlist_item_product_enquire_button).tap()
        assertEquals(service, callFromDialog().data.toString())

        chooseQuantity("3-1004716-3224", 5)
        val local = koin.get<WishListRepository>()
        // A guest's entries live in the local WishListRepository; first() takes the flow's current
        // list, polled until the amount reads 5.
        shop.waitUntil { runBlocking { local.observeEntries().first() }.single { it.productId == "3-1004716-3224" }.amount == 5 }

        fragment().mainBinding.retryButton.tap()
        // Only the two available entries reach the cart, with their current quantities: 5 after
        // the change above, and 4.
        shop.waitUntil { cart() == mapOf("3-1004716-3224" to 5, "98-1004717-686" to 4) }

        for (id in listOf("3-1004716-3224", "98-1004717-686", "30-1004719-298")) {
            row(id).findViewById<View>(R.id.wishlist_item_delete_entry_button).tap()
            // Each delete is awaited until its id is gone from the rows, because row() looks
            // positions up in the current list.
            shop.waitUntil { entryIds().none { it == id } }
        }
        assertTrue(runBlocking { local.observeEntries().first() }.isEmpty())
        val empty = fragment().mainBinding.emptyState
        // With no entries the empty state shows; for a guest its primary button is on screen.
        shop.waitUntil { empty.rootView.isVisible }
        empty.primaryButton.assertOnScreen()
        // The secondary button opens the same call dialog as the enquiry.
        empty.secondaryButton.tap()
        assertEquals(service, callFromDialog().data.toString())

        empty.primaryButton.tap()
        // The primary button leads to the login destination inside the wishlist tab.
        shop.waitUntil { host().navController.currentDestination?.id == R.id.wishlistLoginFragment }

        // the login page's own links lead on within the tab: forgotten password, and registration back to the wishlist
        fun <F> resumed(type: Class<F>): F {
            // Waits until the tab's primary navigation fragment is of the type and resumed, so its
            // binding is ready before it is used.
            shop.waitUntil { type.isInstance(host().childFragmentManager.primaryNavigationFragment) && host().childFragmentManager.primaryNavigationFragment!!.isResumed }
            return type.cast(host().childFragmentManager.primaryNavigationFragment)
        }
        resumed(LoginToAccountFragment::class.java).binding.accountForgetPasswordButton.tap()
        shop.waitUntil { host().navController.currentDestination?.id == R.id.wishlistForgotPasswordFragment }
        // Back returns from forgotten password to the login page.
        activity.onBackPressedDispatcher.onBackPressed()
        resumed(LoginToAccountFragment::class.java).binding.redirectToRegistrationButton.tap()
        with(resumed(RegistrationFragment::class.java).binding) {
            accountEmailEdittext.assertOnScreen().setText("merkzettel.kunde@example.com")
            passwordEditText.assertOnScreen().setText("Geheim123!")
            accountRegisterButton.tap()
        }
        // Registering leads back to the wishlist destination with the new customer logged in.
        shop.waitUntil { host().navController.currentDestination?.id == R.id.wishlistFragment }
        assertTrue(koin.get<CustomerRepository>().isLoggedIn())
    }

    @Test
    fun customerChangesQuantityAndDeletesOnTheRemoteWishlist() {
        start()
        assertTrue(runBlocking { koin.get<AuthService>().signIn(DEMO_EMAIL, DEMO_PASSWORD) } is CallResult.Success)
        // Added after sign-in, so the entries are found below in the remote WishlistRepository.
        addToWishlist("3-1004716-3224" to 3, "98-1004717-686" to 4)
        openWishlistTab()
        shop.waitUntil { entryIds().size == 2 }

        val remote = koin.get<WishlistRepository>()
        // The remote wishlist as product id to quantity.
        fun remoteEntries() = (runBlocking { remote.getWishlist(true) } as CallResult.Success).value.items.associate { it.productId to it.quantity }
        chooseQuantity("3-1004716-3224", 5)
        // Polled, since the remote quantity changes after the selection.
        shop.waitUntil { remoteEntries()["3-1004716-3224"] == 5 }

        row("98-1004717-686").findViewById<View>(R.id.wishlist_item_delete_entry_button).tap()
        shop.waitUntil { entryIds() == listOf("3-1004716-3224") }
        // The remaining entry keeps quantity 5 on the server.
        assertEquals(mapOf("3-1004716-3224" to 5), remoteEntries())

        // the customer's emptied list: no login button, and the forced-logout banner is not asked for
        row("3-1004716-3224").findViewById<View>(R.id.wishlist_item_delete_entry_button).tap()
        val screen = fragment().mainBinding
        shop.waitUntil { screen.emptyState.rootView.isVisible }
        // The server list is empty too, and a customer's empty state has no login button.
        assertTrue(remoteEntries().isEmpty() && !screen.emptyState.primaryButton.isVisible)
        assertTrue(screen.logOutBanner.visibilityState.value == false)
    }

    private fun start(vararg entries: Pair<String, Int>) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs only after the activity is built, so the tab exists when entries arrive.
        addToWishlist(*entries)
    }

    private fun addToWishlist(vararg entries: Pair<String, Int>) = runBlocking {
        for ((id, quantity) in entries) {
            // A failed product lookup is not a Success, so the cast throws and the test fails
            // there.
            val product = (koin.get<GetProductUseCase>().getProduct(id, null, false) as CallResult.Success).value
            assertTrue(koin.get<ProductPriceRepository>().execute(product, quantity, null) is CallResult.Success)
        }
    }

    private fun openWishlistTab() {
        // Switches the bottom navigation to the wishlist tab; the wait then requires
        // WishListFragment among the host's children.
        activity.binding.bottomNav.selectedItemId = R.id.wishlist
        shop.waitUntil { host().childFragmentManager.fragments.any { it is WishListFragment } }
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.container_wishlist) as NavHostFragment
    private fun fragment() = host().childFragmentManager.fragments.filterIsInstance<WishListFragment>().first()
    /**
     * Before loadingState has a value this is an empty list, so waits on rows keep polling.
     */
    private fun rows() = fragment().viewModel.loadingState.value.orEmpty()
    private fun entryIds() = rows().filterIsInstance<WishlistItemUIModel>().map { it.productId }
    /**
     * single() fails when the id is absent or appears twice.
     */
    private fun entry(productId: String) = rows().filterIsInstance<WishlistItemUIModel>().single { it.productId == productId }
    /**
     * The availability's fallback text, which the stock labels are compared with.
     */
    private fun text(availability: Availability) = activity.getText(availability.fallbackTextResId)

    /** The list row of the entry for [productId], scrolled into view. */
    private fun row(productId: String): View {
        val list = fragment().mainBinding.recyclerView
        // the list's adapter works out its changes in the background: its rows match the screen's once it is done
        shop.waitUntil { (list.adapter as ListAdapter<*, *>).currentList == rows() }
        // The index counts group rows too, so with one group header the first entry sits at
        // position 1.
        val position = rows().indexOfFirst { it is WishlistItemUIModel && it.productId == productId }
        list.scrollToPosition(position)
        // The row must be bound after scrolling before its view can be returned.
        shop.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Touches the entry's quantity control and picks [quantity] in it. */
    private fun chooseQuantity(productId: String, quantity: Int) {
        // Found in the row only after row() has synced the adapter with the screen's rows.
        val spinner = row(productId).findViewById<Spinner>(R.id.wishlist_item_amount_spinner).assertOnScreen()
        // A down event at (1, 1) with no meta state reaches the spinner before the selection, as a
        // finger on the control would.
        spinner.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // the two-argument form selects through the spinner's layout, which reports the selected row's view
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == quantity.toString() }, false)
        // the screen's entry shows the new quantity once the change has gone through
        shop.waitUntil { entry(productId).run { quantitySpinner[selectedQuantitySpinnerPosition] } == quantity.toString() }
    }

    /** Confirms the dialog shown last with its call button; the dial intent that starts. */
    private fun callFromDialog(): Intent {
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val call = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        // The positive button must be the call button, not some other dialog's.
        assertEquals(activity.getString(R.string.dialog_call_button), call.text.toString())
        call.performClick()
        var dial: Intent? = null
        // nextStartedActivity takes the intent off the list, so it is kept through also inside the
        // same poll.
        shop.waitUntil { shadowOf(activity).nextStartedActivity?.also { dial = it } != null }
        assertEquals(Intent.ACTION_DIAL, dial!!.action)
        return dial!!
    }

    /** The server cart's amounts by product. */
    private fun cart() = ((koin.get<CartRepository>().getCartState() as? ShoppingCartState.HasCart)?.cart?.entryGroups.orEmpty())
        .flatMap { it.entries }.associate { it.productId to it.amount }
}
