/*
 * Checks what follows adding a product to the cart. The test enables the ralraVikFeature
 * remote-config default, opens a product, and taps add to cart. It then steps the looper clock
 * until RalraVikBottomSheet shows a GarleLioListFragment with two items. Next it taps the survey's
 * rating squares from left to right, reading the chosen ratings from the survey ViewModel's icon
 * tints, and closes the sheet through its title.
 */
package de.quatadex.corex.presentation.custom.garlelio

import android.os.Looper
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.quatadex.app.R
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsSteps
import de.quatadex.corex.presentation.custom.survey.SurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap
import de.quatadex.app.features.catalog.ui.productdetails.textViewOf

/** J11: after adding brake pads to the cart, the complementary-products sheet and its rating survey. */
@RunWith(RobolectricTestRunner::class)
class ComplementaryProductsJobTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun addToCartOffersComplementaryProductsAndTakesARating() {
        // This default must be set before the product screen opens, or no sheet appears after
        // adding to the cart.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ralraVikFeature" to true))
        val steps = ProductDetailsSteps(shop)
        val details = steps.openProduct("2310-1004711-402")

        steps.scrollTo(details.requireView().findViewById(R.id.productdetails_add_to_cart_button)).tap()

        var list: GarleLioListFragment? = null
        shop.waitUntil(10_000) {
            // the sheet opens 700 ms after the product is in the cart (Robolectric's clock moves only when told)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The sheet and its list fragment are looked up again each round because they only
            // appear after the delay.
            val sheet = details.childFragmentManager.findFragmentByTag(RalraVikBottomSheet.TAG) as? RalraVikBottomSheet
            list = sheet?.let { steps.find<GarleLioListFragment>(it.childFragmentManager) }
            // The wait ends only once the ViewModel state holds both complementary items, not
            // merely when the sheet exists.
            list?.viewModel?.state?.value?.items?.size == 2
        }
        assertEquals(
            listOf("ATE Bremsflüssigkeit SL.6 DOT 4, 1 l", "LIQUI MOLY Bremsen- und Teilereiniger, 500 ml"),
            list!!.viewModel.state.value.items.map { it.name }
        )

        val rows = list!!.binding.ralraVikRecyclerView
        val first = list!!.viewModel.state.value.items.first().name
        // The list row for the first item must be laid out before it can be checked on screen.
        shop.waitUntil { rows.textViewOf(first)?.isLaidOut == true }
        rows.textViewOf(first)!!.assertOnScreen()
        // The survey lives in the same parent fragment as the list, so it is found through the
        // parent's child manager.
        val survey = steps.find<SurveyFragment>(list!!.requireParentFragment().childFragmentManager)!!
        // the rating squares from left to right: the n-th one records rating n (the ratings chosen so far turn blue)
        val squares = survey.binding.container.run { (0 until childCount).map { getChildAt(it) } }
            .sortedBy { IntArray(2).also(it::getLocationInWindow)[0] }
        // A rating counts as chosen when its tint is colorPrimary. Tints for 1, 2 and 3 set and
        // the rest not give [1, 2, 3].
        fun chosen() = survey.viewModel.uiState.value.run { listOf(firstIconTint, secondIconTint, thirdIconTint, fourthIconTint, fifthIconTint) }
            .mapIndexedNotNull { index, tint -> (index + 1).takeIf { tint == R.color.colorPrimary } }
        squares.forEachIndexed { index, square ->
            square.tap()
            // Tapping the n-th square is expected to select ratings 1 to n. The third tap, for
            // example, must yield [1, 2, 3].
            shop.waitUntil { chosen().size == index + 1 }
            assertEquals((1..index + 1).toList(), chosen())
        }

        // its cancel text closes the sheet, not the app
        val sheet = details.childFragmentManager.findFragmentByTag(RalraVikBottomSheet.TAG) as RalraVikBottomSheet
        sheet.binding.titleView.performClick()
        shop.waitUntil { details.childFragmentManager.findFragmentByTag(RalraVikBottomSheet.TAG) == null }
        // Closing the sheet must not finish the activity.
        assertFalse(steps.activity.isFinishing)
    }
}
