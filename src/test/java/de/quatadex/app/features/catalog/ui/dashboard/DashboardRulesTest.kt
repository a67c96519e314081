package de.quatadex.app.features.catalog.ui.dashboard

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import app.dashboard.DashboardState
import app.dashboard.PromotionsState
import app.promotions.PromotionInteractiveUiModel
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import xg.ButtonViewState

/** Dashboard rules: activating a promotion marks its button done; with the server gone the spinners still end. */
@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    private fun openDashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container_dashboard) as NavHostFragment
        fun dashboard() = host.childFragmentManager.fragments.filterIsInstance<DashboardFragment>().firstOrNull()
        shop.waitUntil(10000) { dashboard()?.viewModel?.getUiState()?.value?.promotionState is PromotionsState.Shown }
        return dashboard()!!
    }

    private fun DashboardFragment.promotions() =
        (viewModel.getUiState().value.promotionState as? PromotionsState.Shown)?.promotions.orEmpty().filterIsInstance<PromotionInteractiveUiModel>()

    @Test
    fun activatingAPromotionMarksItsButtonActivated() {
        val dashboard = openDashboard()
        val promotion = dashboard.promotions().first { it.promotionCode == "BREMSE15" }
        assertTrue(promotion.discountActivationButtonVisible)

        promotion.activationOnClick!!.invoke(promotion)
        shop.waitUntil { dashboard.promotions().first { it.itemId == promotion.itemId }.progressButtonState is ButtonViewState.ShowDrawable }
    }

    @Test
    fun withoutServerTheCategoriesShowAnErrorAndTheSpinnersEnd() {
        val dashboard = openDashboard()
        shop.server.stop()

        dashboard.binding.dashboardError.binding.button.performClick()
        shop.waitUntil(10000) {
            val state = dashboard.viewModel.getUiState().value
            state.categoriesState is DashboardState.Error && state.promotionState == PromotionsState.Empty
        }
        assertEquals(View.VISIBLE, dashboard.binding.dashboardError.visibility)
        shop.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            dashboard.binding.categoriesProgress.alpha == 0f && dashboard.binding.promotionsProgress.alpha == 0f
        }
    }
}
