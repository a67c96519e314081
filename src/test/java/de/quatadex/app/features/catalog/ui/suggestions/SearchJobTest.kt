/*
 * Starts MainActivity without a link, taps the dashboard's search field and then works inside the
 * nav host's child fragments. It types into the search toolbar and reads the suggestions held by
 * the search fragment's adapter, then taps a product suggestion and checks the list that opens.
 * Navigation and server replies arrive asynchronously, so each step waits on shop.waitUntil.
 */
package de.quatadex.app.features.catalog.ui.suggestions

import androidx.navigation.fragment.NavHostFragment
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import de.quatadex.app.features.catalog.ui.productslist.ProductListFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.assertOnScreen
import testsupport.tap

/** J9: the dashboard's search field opens search; typing shows the server's suggestions for the text; a product's suggestion lists it. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun typingShowsSuggestions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        // Searches only the nav host's direct children and returns null while no fragment of the
        // type is attached.
        fun <T> fragment(type: Class<T>) = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        shop.waitUntil(10000) { fragment(DashboardFragment::class.java)?.view != null }

        val field = fragment(DashboardFragment::class.java)!!.binding.dashboardSearchAutoComplete
        shop.waitUntil { field.isLaidOut }
        field.tap()
        // The destination changes before the fragment's view exists, hence the second wait.
        shop.waitUntil { host.navController.currentDestination?.id == R.id.fragment_search }
        shop.waitUntil { fragment(SearchFragment::class.java)?.view != null }

        val search = fragment(SearchFragment::class.java)!!
        search.requireView().findViewById<de.quatadex.app.presentation.ui.custom.AppSearchToolbar>(R.id.search_toolbar)
            .binding.searchView.assertOnScreen().setQuery("Brems", false)
        shop.waitUntil { search.viewAdapter.suggestions.isNotEmpty() }
        val terms = search.viewAdapter.suggestions.map { it.term }
        assertTrue(terms.toString(), terms.containsAll(listOf("Bremsbeläge", "Bremsscheiben")))
        // Each suggestion has to contain the typed text regardless of case; for example,
        // "Bremsbeläge" contains "brems".
        assertTrue(terms.all { it.contains("brems", ignoreCase = true) })
        val rows = search.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.suggestions_recyclerview)
        shop.waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.assertOnScreen()

        // a product's name among the suggestions: a tap lists that product
        val toolbar = search.requireView().findViewById<de.quatadex.app.presentation.ui.custom.AppSearchToolbar>(R.id.search_toolbar)
        toolbar.binding.searchView.setQuery("castrol", false)
        // The wait requires exactly this one term, so suggestions left over from "Brems" cannot
        // satisfy it.
        shop.waitUntil { search.viewAdapter.suggestions.map { it.term } == listOf("CASTROL EDGE 5W-30 LL Motoröl 5 L") }
        shop.waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.isLaidOut == true }
        // The row is tapped only after it is laid out; the tap leads to the product list.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        shop.waitUntil { host.navController.currentDestination?.id == R.id.fragment_productlist }
        val list = fragment(ProductListFragment::class.java)!!
        // The list has to hold exactly the suggested product's id.
        shop.waitUntil { list.productsAdapter.items.map { it.product.id } == listOf("3-1004716-3224") }
    }
}
