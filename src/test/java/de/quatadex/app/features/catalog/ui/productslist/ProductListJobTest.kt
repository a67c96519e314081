package de.quatadex.app.features.catalog.ui.productslist

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.dashboard.DashboardState
import de.quatadex.app.features.catalog.ui.categories.SubCategoriesFragment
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
import testsupport.assertOnScreen
import testsupport.tap

/**
 * J8: searching a term from the dashboard opens its list with the server's products; sorting by highest price reverses them.
 * A category of more than one page shows its second page through the page row; the toolbar's back word leaves the list.
 */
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

    @Test
    fun theSecondPageOfACategoryIsReachedAndBackLeavesTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun <T> fragment(type: Class<T>) = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        fun destination() = host.navController.currentDestination?.id
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the dashboard's "Zündanlage" tile, then its child "Zündkerzen" (23 products on the server)
        shop.waitUntil(10000) { fragment(DashboardFragment::class.java)?.viewModel?.getUiState()?.value?.categoriesState is DashboardState.Shown }
        val tiles = fragment(DashboardFragment::class.java)!!.binding.dashboardCategoriesRecyclerview
        shop.waitUntil { tiles.findViewWithText("Zündanlage") != null }
        tiles.rowWithText("Zündanlage").tap()
        shop.waitUntil { destination() == R.id.fragment_subcategories && fragment(SubCategoriesFragment::class.java)?.view != null }
        val children = fragment(SubCategoriesFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.subcategories_recyclerview_categories)
        shop.waitUntil { children.findViewWithText("Zündkerzen") != null }
        children.rowWithText("Zündkerzen").tap()
        shop.waitUntil { destination() == R.id.fragment_productlist }

        fun list() = fragment(ProductListFragment::class.java)!!
        fun names() = list().productsAdapter.items.map { it.product.name }
        shop.waitUntil(10000) { idle(); names().size == 20 }
        val rows = list().requireView().findViewById<RecyclerView>(R.id.productlist_recyclerview)
        // the page row above the products: the count and the page numbers, "2" among them
        fun pageRow() = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<View>(R.id.pagination_recyclerview) != null }
        shop.waitUntil { idle(); pageRow().findViewWithText("2") != null }
        assertEquals("Artikel 1 - 20 von 23", pageRow().findViewById<TextView>(R.id.text_item_count).assertOnScreen().text.toString())
        fun ids() = list().productsAdapter.items.map { it.product.id }
        val firstPage = ids()
        pageRow().findViewWithText("2")!!.tap()
        shop.waitUntil(10000) { idle(); names().size == 3 }
        assertTrue(ids().none { it in firstPage })
        shop.waitUntil { idle(); pageRow().findViewById<TextView>(R.id.text_item_count).text.toString() == "Artikel 21 - 23 von 23" }
        // the 21st to 23rd products are on screen, each scrolled to the top
        for (index in names().indices) {
            (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(list().productsAdapter.positionOf(index), 0)
            shop.waitUntil { idle(); rows.findViewHolderForAdapterPosition(list().productsAdapter.positionOf(index)) != null }
            val row = rows.findViewHolderForAdapterPosition(list().productsAdapter.positionOf(index))!!.itemView
            assertEquals(names()[index], row.findViewById<TextView>(R.id.productlist_item_title).assertOnScreen().text.toString())
        }

        // the toolbar's back word returns to the subcategories
        val toolbar = list().requireView().findViewById<View>(R.id.productlist_toolbar)
        (toolbar.findViewWithText(activity.getString(R.string.toolbar_back))!!.parent as View).tap()
        shop.waitUntil { destination() == R.id.fragment_subcategories }
    }
}

/** The row of [this] list that shows [text]. */
private fun RecyclerView.rowWithText(text: String): android.view.View =
    (0 until childCount).map { getChildAt(it) }.first { it.findViewWithText(text) != null }

/** The shown view (or its card) whose text view reads [text]. */
internal fun android.view.View.findViewWithText(text: String): android.view.View? {
    val found = ArrayList<android.view.View>()
    findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
    return found.firstOrNull { it is android.widget.TextView && it.text.toString() == text }?.let { it.parent as? com.google.android.material.card.MaterialCardView ?: it }
}
