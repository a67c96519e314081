package de.quatadex.app.features.catalog.ui.productslist

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import de.quatadex.app.features.catalog.ui.productslist.filter.FilterBottomSheetFragment
import de.quatadex.app.features.catalog.ui.suggestions.SearchFragment
import de.quatadex.app.presentation.ui.custom.AppSearchToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.tap

/** J8: searching a term from the dashboard opens its list with the server's products; sorting by highest price reverses them. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun listShowsTheServersProductsAndSortChangesThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun <T> fragment(type: Class<T>) = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        shop.waitUntil(10000) { fragment(DashboardFragment::class.java)?.view != null }
        // search "Bremsbelagsatz" (no category of that name, so no target link) from the dashboard's search field
        val field = fragment(DashboardFragment::class.java)!!.binding.dashboardSearchAutoComplete
        shop.waitUntil { field.isLaidOut }
        field.tap()
        shop.waitUntil { fragment(SearchFragment::class.java)?.view != null }
        fragment(SearchFragment::class.java)!!.requireView().findViewById<AppSearchToolbar>(R.id.search_toolbar)
            .binding.searchView.setQuery("Bremsbelagsatz", true)
        shop.waitUntil { host.navController.currentDestination?.id == R.id.fragment_productlist }
        fun list() = fragment(ProductListFragment::class.java)
        fun names() = list()?.productsAdapter?.items.orEmpty().map { it.product.name }
        // the data source waits 100 ms on the main looper's clock before it hands over a page
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        shop.waitUntil(10000) { idle(); names().isNotEmpty() }
        assertTrue(names().toString(), names().all { it.contains("Bremsbelagsatz") })

        val before = names()
        // the search's first result count went to tracking (NavigationObserver kind 1)
        assertEquals(before.size, list()!!.pendingPosition)
        // the filter sheet: "highest price", then its apply button
        list()!!.requireView().findViewById<android.view.View>(R.id.productlist_filter_button).tap()
        var sheet: FilterBottomSheetFragment? = null
        shop.waitUntil { sheet = list()!!.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as? FilterBottomSheetFragment; sheet?.view?.isLaidOut == true }
        fun option(title: String) = sheet!!.binding.filtersRecyclerView.findViewWithText(title)
        shop.waitUntil { option(activity.getString(R.string.highest_price)) != null }
        option(activity.getString(R.string.highest_price))!!.tap()
        shop.waitUntil { idle(); option(activity.getString(R.string.highest_price))?.isSelected == true }
        sheet!!.binding.applyButton.tap()
        shop.waitUntil { sheet!!.dialog == null }
        shop.waitUntil { idle(); names() != before }
        assertEquals(before.reversed(), names())
    }
}

/** The shown view (or its card) whose text view reads [text]. */
private fun android.view.View.findViewWithText(text: String): android.view.View? {
    val found = ArrayList<android.view.View>()
    findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull { it is android.widget.TextView && it.text.toString() == text }?.let { it.parent as? com.google.android.material.card.MaterialCardView ?: it }
}
