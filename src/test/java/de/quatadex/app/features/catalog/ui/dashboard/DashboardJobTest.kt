/*
 * Checks the dashboard end to end. It launches MainActivity, then reads the DashboardFragment's UI
 * state until both the categories and the promotions are Shown, and compares them with the
 * server's data. Next it checks that the first category tile, the first promotion card's buttons
 * and the search field are on screen. The spinner check comes last because their fade only
 * advances while the test idles the main looper.
 */
package de.quatadex.app.features.catalog.ui.dashboard

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import app.category.CategoryViewHolder
import app.category.ProductCategoryUiModel
import app.dashboard.DashboardState
import app.dashboard.PromotionsState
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

/** J6: the shop tab's dashboard shows the server's root categories and its promotions, spinners hidden after loading. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun shopTabShowsTheServersCategoriesAndPromotions() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun dashboard() = host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        fun state() = dashboard()?.viewModel?.getUiState()?.value
        // Categories and promotions are separate parts of the state, so the wait needs each to be
        // Shown; checking one alone could read the other mid-load.
        shop.waitUntil(10000) { state()?.categoriesState is DashboardState.Shown && state()?.promotionState is PromotionsState.Shown }

        // The titles are compared in the order the state holds them, so a reordered list fails as
        // well as a wrong one.
        val categories = (state()!!.categoriesState as DashboardState.Shown).categories.map { (it as ProductCategoryUiModel).title }
        assertEquals(listOf("Bremsanlage", "Filter", "Motoröl", "Zündanlage", "Autobatterien", "Scheibenwischer"), categories)
        val promotions = (state()!!.promotionState as PromotionsState.Shown).promotions
        // Requires at least one promotion, all of the interactive kind, so the card cast further
        // down can hold.
        assertTrue(promotions.isNotEmpty() && promotions.all { it is PromotionInteractiveUiModel })

        val binding = dashboard()!!.binding
        val tiles = binding.dashboardCategoriesRecyclerview
        // Both lists lay out independently, so each first holder is awaited before the casts
        // below.
        shop.waitUntil { tiles.findViewHolderForAdapterPosition(0) != null && binding.dashboardPromotionsRecyclerview.findViewHolderForAdapterPosition(0) != null }
        binding.dashboardSearchAutoComplete.assertOnScreen()
        val tile = tiles.findViewHolderForAdapterPosition(0) as CategoryViewHolder
        assertEquals("Bremsanlage", tile.binding.title.assertOnScreen().text.toString())
        tile.binding.image.assertOnScreen()
        // The first card must be the interactive holder type, whose binding carries the activation
        // and product buttons.
        val card = binding.dashboardPromotionsRecyclerview.findViewHolderForAdapterPosition(0) as PromotionInteractiveViewHolder
        card.binding.itemViewPromotionsActivationButton.assertOnScreen()
        card.binding.itemViewPromotionsProductButton.assertOnScreen()
        // the spinners fade out once their lists are shown
        shop.waitUntil {
            // idleFor moves the main looper's clock on by 100 ms on each pass, letting the fade's
            // frames run so the alpha can reach 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Alpha is checked rather than visibility, because the fade is what this step waits
            // on.
            binding.categoriesProgress.alpha == 0f && binding.promotionsProgress.alpha == 0f
        }

    }
}
