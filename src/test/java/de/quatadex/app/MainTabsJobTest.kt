package de.quatadex.app

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.tap

/** J3: the four bottom tabs switch (their first screens without a back word), each keeps its own back stack, and back walks the tab's stack first. */
@RunWith(RobolectricTestRunner::class)
class MainTabsJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun tabsSwitchAndKeepTheirStacks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun destination(container: Int) = (activity.supportFragmentManager.findFragmentById(container) as? NavHostFragment)
            ?.navController?.currentDestination?.id
        shop.waitUntil { destination(R.id.container_dashboard) == R.id.fragment_dashboard }

        // shop tab: from the dashboard to a category's subcategories (its first tile)
        val dashboard = (activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        val tiles = dashboard.binding.dashboardCategoriesRecyclerview
        shop.waitUntil { tiles.findViewHolderForAdapterPosition(0) != null }
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        shop.waitUntil { destination(R.id.container_dashboard) == R.id.fragment_subcategories }

        val tabs = listOf(
            R.id.cart to (R.id.container_cart to R.id.fragment_cart),
            R.id.wishlist to (R.id.container_wishlist to R.id.wishlistFragment),
            R.id.account to (R.id.container_account to R.id.accountDashboardFragment)
        )
        for ((tab, screen) in tabs) {
            activity.findViewById<View>(tab).tap()
            shop.waitUntil { destination(screen.first) == screen.second }
            assertEquals(View.VISIBLE, activity.findViewById<View>(screen.first).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.container_dashboard).visibility)
            // a tab's first screen has no back word in its toolbar (nothing lies behind it)
            assertFalse(activity.findViewById<View>(screen.first).findViewById<View>(R.id.back)?.isShown == true)
        }

        // back to the shop tab: its list is still on top; back returns to the dashboard, then to the last tab
        activity.findViewById<View>(R.id.catalog).tap()
        shop.waitUntil { destination(R.id.container_dashboard) == R.id.fragment_subcategories }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainactivity_garage_backdrop).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        shop.waitUntil { destination(R.id.container_dashboard) == R.id.fragment_dashboard }
        activity.onBackPressedDispatcher.onBackPressed()
        shop.waitUntil { activity.findViewById<View>(R.id.container_account).visibility == View.VISIBLE }
    }
}
