/*
 * Exercises dashboard behaviours, each test starting MainActivity fresh and reaching the
 * DashboardFragment through the dashboard container's NavHostFragment. Most tests share
 * openDashboard, which waits only for the promotions, so a test that needs the categories waits
 * for them itself. Several checks go past the UI: they read app objects through Koin
 * (CartRepository, UserPreferences) and call the rule's server directly with OkHttp to confirm
 * what the app did there. The last test stops the server before launch to drive the error path.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.DashboardState
import app.dashboard.PromotionsState
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.quatadex.app.domain.models.AuthToken
import de.quatadex.app.features.account.AccountSteps
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import repository.UserPreferences
import androidx.navigation.fragment.findNavController
import app.binding.views.PromotionCardBinding
import app.category.CategoryViewHolder
import app.category.ProductCategoryUiModel
import de.quatadex.app.ProductlistParcel
import de.quatadex.app.domain.models.ShoppingCartState
import repository.CartRepository
import app.promotions.PromotionInteractiveUiModel
import app.promotions.PromotionInteractiveViewHolder
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.assertOnScreen
import testsupport.tap
import xg.ButtonViewState

/**
 * Dashboard rules: activating a promotion marks its button done; its product button opens its category's products; a tile
 * bound again shows its new category; a promotion's info button opens its popup; a closed forced-logout banner stays closed; with the server gone the spinners
 * still end.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {

    /**
     * JUnit applies the rule around each test method; the direct HTTP calls below are built on its
     * server's baseUrl.
     */
    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * Returns the dashboard once its promotions are Shown; the categories may still be loading
     * then.
     */
    private fun openDashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun dashboard() = host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        shop.waitUntil(10000) { dashboard()?.viewModel?.getUiState()?.value?.promotionState is PromotionsState.Shown }
        return dashboard()!!
    }

    /**
     * Yields an empty list unless the promotions are Shown, and filterIsInstance drops any item
     * that is not interactive, so callers never cast.
     */
    private fun DashboardFragment.promotions() =
        (viewModel.getUiState().value.promotionState as? PromotionsState.Shown)?.promotions.orEmpty().filterIsInstance<PromotionInteractiveUiModel>()

    @Test
    fun activatingAPromotionMarksItsButtonActivated() {
        val dashboard = openDashboard()
        // The first interactive promotion must carry BREMSE15; the server-side cart check at the
        // end searches for that same string.
        val promotion = dashboard.promotions().first()
        assertEquals("BREMSE15", promotion.promotionCode)
        val list = dashboard.binding.dashboardPromotionsRecyclerview
        shop.waitUntil { list.findViewHolderForAdapterPosition(0) is PromotionInteractiveViewHolder }

        (list.findViewHolderForAdapterPosition(0) as PromotionInteractiveViewHolder).binding.itemViewPromotionsActivationButton.tap()
        // Re-reads the state on each pass and finds the promotion by itemId rather than by
        // position, waiting for its button state to become ShowDrawable.
        shop.waitUntil { dashboard.promotions().first { it.itemId == promotion.itemId }.progressButtonState is ButtonViewState.ShowDrawable }
        // the guest had no cart: the activation made one on the server, and the card's button tells the code is active
        shop.waitUntil { KoinJavaComponent.get<CartRepository>(CartRepository::class.java).getCartState() is ShoppingCartState.HasCart }
        // The binding is taken from the tag data binding keeps on the first child view, giving the
        // card as it is shown now rather than the holder looked up before the tap.
        val card = dashboard.binding.dashboardPromotionsRecyclerview.getChildAt(0).getTag(R.id.dataBinding) as PromotionCardBinding
        shop.waitUntil { card.itemViewPromotionsActivationButton.text.toString() == dashboard.getString(R.string.discount_activated) }
        // the server's cart holds the code, to take effect once brake parts are in it
        val cartId = (KoinJavaComponent.get<CartRepository>(CartRepository::class.java).getCartState() as ShoppingCartState.HasCart).cart.id
        // A separate client asks the server for the cart, so the code is confirmed there and not
        // only in the app; use closes the response.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("${shop.server.baseUrl}/carts/$cartId").build()).execute().use {
            assertTrue(it.body!!.string().contains("BREMSE15"))
        }
    }

    @Test
    fun productButtonOfAPromotionOpensItsCategorysProducts() {
        val dashboard = openDashboard()
        val list = dashboard.binding.dashboardPromotionsRecyclerview
        shop.waitUntil { list.findViewHolderForAdapterPosition(0) is PromotionInteractiveViewHolder }
        // Captured before the click so the wait polls this controller's destination.
        val navController = dashboard.findNavController()

        (list.findViewHolderForAdapterPosition(0) as PromotionInteractiveViewHolder).binding.itemViewPromotionsProductButton.performClick()
        // the server names the shop path of the promotion's category
        shop.waitUntil { navController.currentDestination?.id == R.id.fragment_productlist }
        // The product list gets its arguments under the key productListParcel; each !! makes a
        // missing entry, bundle or parcel fail the test.
        val parcel = navController.currentBackStackEntry!!.arguments!!.getParcelable<ProductlistParcel>("productListParcel")!!
        // The category path sent by the server must arrive unchanged in the parcel's categoryUrl.
        assertEquals("/bremsanlage/bremsscheiben", parcel.categoryUrl)
    }

    @Test
    fun aTileBoundAgainShowsItsNewCategory() {
        val dashboard = openDashboard()
        shop.waitUntil { dashboard.viewModel.getUiState().value.categoriesState is DashboardState.Shown }
        val categories = (dashboard.viewModel.getUiState().value.categoriesState as DashboardState.Shown).categories
        val tiles = dashboard.binding.dashboardCategoriesRecyclerview
        // a tile's holder bound to one category and then to another, as a reused tile is when the list changes
        val tile = tiles.adapter!!.createViewHolder(tiles, tiles.adapter!!.getItemViewType(0)) as CategoryViewHolder
        tile.bind(categories[0], null)
        // executePendingBindings applies each bind at once, so the title read at the end comes
        // from the second bind and not from one still queued.
        tile.binding.executePendingBindings()
        tile.bind(categories[1], null)
        tile.binding.executePendingBindings()
        assertEquals((categories[1] as ProductCategoryUiModel).title, tile.binding.title.text.toString())
    }

    @Test
    fun infoButtonOfAPromotionNotYetActivatedOpensItsPopup() {
        val dashboard = openDashboard()
        val list = dashboard.binding.dashboardPromotionsRecyclerview
        shop.waitUntil { list.findViewHolderForAdapterPosition(0) is PromotionInteractiveViewHolder }

        (list.findViewHolderForAdapterPosition(0) as PromotionInteractiveViewHolder).binding.itemViewPromotionsInfoButton.tap()
        // Robolectric's shadow application reports the most recent PopupWindow, and the wait ends
        // once it is showing.
        shop.waitUntil { shadowOf(dashboard.requireActivity().application).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(dashboard.requireActivity().application).latestPopupWindow.contentView as android.view.ViewGroup
        // Reads only the direct TextView children of the popup's content view; text nested deeper
        // is not collected.
        val texts = (0 until popup.childCount).mapNotNull { (popup.getChildAt(it) as? TextView)?.text?.toString() }
        // The collected texts serve as the failure message, so a failing run shows what the popup
        // held.
        assertTrue(texts.toString(), "Der Rabatt ist noch nicht aktiviert." in texts)
    }

    @Test
    fun closedForcedLogOutBannerStaysClosed() {
        AccountSteps(shop).logIn()
        // the session's token is refused and its refresh unknown: the customer reload after the next link logs out
        val body = """{"email":"$DEMO_EMAIL","password":"$DEMO_PASSWORD"}""".toRequestBody("application/json".toMediaType())
        val reply = OkHttpClient().newCall(Request.Builder().url(shop.server.baseUrl + "/auth/login").post(body).build())
            .execute().use { JSONObject(it.body!!.string()) }
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java)
            .saveAuthToken(AuthToken(reply.getString("token").substringBeforeLast('.') + ".forged", "unknown"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/shop?prc=a1b2c3"))
        // The link is the activity's launch intent, so the app handles it during setup.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // Switches the bottom navigation to the catalog item before the dashboard container is
        // searched.
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.catalog
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        // Uses the host's primary navigation fragment, so the check follows whichever dashboard is
        // current after the pause and resume below.
        fun banner() = (host.childFragmentManager.primaryNavigationFragment as? DashboardFragment)?.binding?.forcedLogOutBanner
        shop.waitUntil(10000) { banner()?.visibility == View.VISIBLE }

        banner()!!.binding.forceLogOutIcClose.tap()
        shop.waitUntil { banner()?.visibility != View.VISIBLE }
        // Pausing and resuming runs the lifecycle callbacks again; the closed banner must not come
        // back from them.
        controller.pause().resume()
        // Idles the main looper for 1.5 s so work posted on resume has run before the final check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(banner()?.visibility != View.VISIBLE)
    }

    @Test
    fun withoutServerTheCategoriesShowAnErrorAndTheSpinnersEnd() {
        // Stopped before the activity is built, so the dashboard's very first loads meet no
        // server.
        shop.server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun dashboard() = host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        shop.waitUntil(10000) {
            val state = dashboard()?.viewModel?.getUiState()?.value
            // Without a server the categories must end in Error, while the promotions must end
            // Empty rather than in an error state.
            state?.categoriesState is DashboardState.Error && state?.promotionState == PromotionsState.Empty
        }
        val dashboard = dashboard()!!
        // isLaidOut becomes true only after a layout pass, so the retry button is checked once the
        // error view has real bounds.
        shop.waitUntil { dashboard.binding.dashboardError.isLaidOut }
        dashboard.binding.dashboardError.binding.button.assertOnScreen()
        shop.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The fades must still finish when the lists never arrive; the looper is stepped by
            // 100 ms per pass as before.
            dashboard.binding.categoriesProgress.alpha == 0f && dashboard.binding.promotionsProgress.alpha == 0f
        }
    }
}
