/*
 * Starts MainActivity under Robolectric with a VIEW intent, or hands one to a running activity
 * through newIntent. It then waits on a tab's NavController until the link's screen is its current
 * destination. The checks read what that screen holds: the navigation argument parcel, the
 * selected bottom tab, the toolbar title, the list rows and the filter button. The data is loaded
 * from the server behind LocalShopRule, so the first waits allow 10000 ms.
 */
package de.quatadex.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.assertOnScreen

/** J4: a VIEW url opens its screen: a category link opens the category's product list on the shop tab, a product-list link with its filters. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun categoryLinkOpensItsProductList() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://parts-shop.example/shop/categories/filter/oelfilter"))
        // setup() runs create, start and resume, so the link is handled as the activity's launch
        // intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // The nav host is looked up again on each call, because it may not exist yet right after
        // setup; as? gives null while waiting instead of throwing.
        fun shopTab() = (activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as? NavHostFragment)?.navController
        shop.waitUntil(10000) { shopTab()?.currentDestination?.id == R.id.fragment_productlist }

        // The category url in the parcel is the link's path after /shop/categories, and its name
        // comes from the server.
        val parcel = shopTab()!!.currentBackStackEntry!!.arguments!!.getParcelable<ProductlistParcel>("productListParcel")!!
        assertEquals("Ölfilter", parcel.categoryName)
        assertEquals("/filter/oelfilter", parcel.categoryUrl)
        // Opening a category from a link also switches the bottom navigation to the shop tab.
        assertEquals(R.id.catalog, activity.binding.bottomNav.selectedItemId)
        val title = activity.findViewById<View>(R.id.productlist_toolbar).findViewById<TextView>(R.id.toolbarTitle)
        // Reading on-screen text is only checked once the title has gone through layout.
        shop.waitUntil { title.isLaidOut }
        assertEquals("Ölfilter", title.assertOnScreen().text.toString())
    }

    @Test
    fun productListLinkWithABrandFilterListsThatBrandOnly() {
        // The brand is written in lower case in the link but is expected to match the brand named
        // BREMBO.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://parts-shop.example/shop/products/bremsanlage/bremsbelaege?brand=brembo"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        // The list fragment is searched among the nav host's child fragments; it is null until
        // navigation has created it.
        fun list() = host.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()
        // The wait ends only once the adapter holds rows, that is, once the filtered products have
        // arrived.
        shop.waitUntil(10000) { list()?.productsAdapter?.items?.isNotEmpty() == true }

        // the brake pads are ATE's and BREMBO's: the link's brand leaves BREMBO's, and the filter button counts it
        // beside the sort order
        assertEquals(listOf("BREMBO"), list()!!.productsAdapter.items.map { it.product.brand?.name })
        val button = list()!!.requireView().findViewById<TextView>(R.id.productlist_filter_button)
        // The expected text is the same string resource formatted with 2, so the check holds in
        // any locale.
        assertEquals(activity.getString(R.string.productlist_filter_button_count, 2), button.assertOnScreen().text.toString())
        val rows = list()!!.requireView().findViewById<RecyclerView>(R.id.productlist_recyclerview)
        // The adapter gives the row position of its first product rather than the test assuming it
        // is 0.
        val position = list()!!.productsAdapter.positionOf(0)
        (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Scrolling only requests a layout, so the test waits until layout has run and the row at
        // that position is bound.
        shop.waitUntil { !rows.isLayoutRequested && rows.findViewHolderForAdapterPosition(position) != null }
        val brand = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.productlist_item_brand)
        assertEquals("BREMBO", brand.assertOnScreen().text.toString())
    }

    @Test
    fun wishlistLinkWithAProductOpensItWhileTheAppRuns() {
        // The activity starts without a link, the way the launcher opens it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        fun wishlistTab() = (activity.supportFragmentManager.findFragmentById(R.id.container_wishlist) as? NavHostFragment)?.navController
        // the wishlist tab was shown before; the user is back in the shop when the link comes
        activity.binding.bottomNav.selectedItemId = R.id.wishlist
        // The wait ensures the wishlist tab has built its nav host and first screen before the
        // link arrives.
        shop.waitUntil { wishlistTab()?.currentDestination?.id == R.id.wishlistFragment }
        activity.binding.bottomNav.selectedItemId = R.id.catalog

        // newIntent hands the link to the activity that is already running; its id names the
        // product to open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://parts-shop.example/wishlist?id=30-1004719-298&prc=hash123")))
        // The product opens inside the wishlist tab's own back stack.
        shop.waitUntil(10000) { wishlistTab()?.currentDestination?.id == R.id.produtDetailsHolderFragment }
        // Handling the link brings the wishlist tab back to the front, even though the shop tab
        // was selected.
        assertEquals(R.id.wishlist, activity.binding.bottomNav.selectedItemId)
        // The title is only right once the product has been loaded from the server.
        shop.waitUntil { activity.findViewById<TextView>(R.id.productdetails_overview_title)?.text?.toString() == "BOSCH Aerotwin Wischblatt A297S, 600/475 mm" }
    }
}
