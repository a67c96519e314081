/*
 * Drives the app from launch through two category taps under Robolectric. It builds MainActivity,
 * finds the dashboard's NavHostFragment, and reads two things to know when each step has landed:
 * the fragments' view models and the nav controller's current destination. Every tap is preceded
 * by a wait for the state or view holder it needs, because the lists fill asynchronously.
 */
package de.quatadex.app.features.catalog.ui.categories

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardState
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.categories.SubCategoriesFragment
import de.quatadex.app.features.catalog.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.tap

/** J7: a dashboard category opens its child categories; a leaf among them opens the product list. */
@RunWith(RobolectricTestRunner::class)
class SubCategoriesJobTest {

    /**
     * JUnit applies this rule around the test method, and every wait below goes through it.
     */
    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun categoryOpensItsChildrenThenTheList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        // Returns the first child fragment of the given class, or null while navigation has not
        // yet put one there, which is why the waits use safe calls.
        fun <T> fragment(type: Class<T>) = host.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        // Null until the graph has a current destination.
        fun destination() = host.navController.currentDestination?.id
        shop.waitUntil(10000) { fragment(DashboardFragment::class.java)?.viewModel?.getUiState()?.value?.categoriesState is DashboardState.Shown }

        // tap "Bremsanlage", the first category tile
        val tiles = fragment(DashboardFragment::class.java)!!.binding.dashboardCategoriesRecyclerview
        // A RecyclerView creates holders only after layout, so position 0 can stay null for a
        // while after the data arrives.
        shop.waitUntil { tiles.findViewHolderForAdapterPosition(0) != null }
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        shop.waitUntil { destination() == R.id.fragment_subcategories }

        // Empty rather than null while the fragment, its view model or its list is missing, so the
        // wait can simply test isNotEmpty.
        fun rows() = fragment(SubCategoriesFragment::class.java)?.viewModel?.categories?.value.orEmpty()
        shop.waitUntil { rows().isNotEmpty() }
        assertEquals(listOf("Bremsbeläge", "Bremsscheiben"), rows().map { it.title })

        val list = fragment(SubCategoriesFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.subcategories_recyclerview_categories)
        shop.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Reaching fragment_productlist after tapping the first child row is what proves that row
        // opens the products.
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        shop.waitUntil { destination() == R.id.fragment_productlist }
    }
}
