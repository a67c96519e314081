/*
 * Drives the product page in MainActivity through ProductDetailsSteps, which opens a shop link and
 * waits for the price, then taps its parts and checks what they open. Robolectric does not launch
 * started activities by itself, so openSubPage reads the intent that steps.activity recorded,
 * checks that it targets ProductDetailsSubpageActivity and builds that activity from the same
 * intent. Loads finish asynchronously, so every check is a shop.waitUntil condition. Visibility is
 * checked with assertOnScreen. The wishlist test first seeds server state through Koin-resolved
 * services, then opens the page.
 */
package de.quatadex.app.features.catalog.ui.productdetails

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthService
import app.network.call.CallResult
import app.usecases.GetProductUseCase
import com.google.android.material.tabs.TabLayout
import app.ui.selection.SelectionAdapter
import de.quatadex.app.R
import de.quatadex.app.domain.models.WarehouseStockAvailability
import de.quatadex.app.domain.models.WarehouseStockItemUiModel
import de.quatadex.app.features.account.DEMO_EMAIL
import de.quatadex.app.features.account.DEMO_PASSWORD
import de.quatadex.app.features.catalog.ui.common.EnquireProductAvailabilityInBranchesDialog
import de.quatadex.app.features.catalog.ui.productdetails.productdetailssubpage.ProductDetailsSubpageActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap
import wishlist2.ProductPriceRepository

/** J10: from the product page: wishlist (and the heart of a product on the customer's), the sub-pages behind its buttons, the image gallery and availability in branches. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsSubpagesJobTest {

    /**
     * The rule is declared before steps because steps is built from it in the next initializer,
     * and Kotlin runs property initializers in declaration order.
     */
    @get:Rule
    val shop = LocalShopRule()

    /**
     * steps keeps the last opened MainActivity in its activity field, and openSubPage and the
     * gallery test read started intents from it, so each test calls openProduct first.
     */
    private val steps = ProductDetailsSteps(shop)

    /** Taps [button] on the product page and starts the sub-page activity it asks for; returns it and its selected tab's title. */
    private fun openSubPage(page: View, button: Int): Pair<Activity, String> {
        // The button is scrolled into the window before it is tapped, as a user would do.
        steps.scrollTo(page.findViewById(button)).tap()
        // nextStartedActivity hands out the oldest started intent not yet read, so consecutive
        // openSubPage calls on one page each get their own launch.
        val started = shadowOf(steps.activity).nextStartedActivity
        assertEquals(ProductDetailsSubpageActivity::class.java.name, started.component?.className)
        // setup() runs the activity through create, start, resume and visible, so the sub-page's
        // TabLayout exists before its selected tab is read.
        val subPage = Robolectric.buildActivity(ProductDetailsSubpageActivity::class.java, started).setup().get()
        val tabs = subPage.findViewById<TabLayout>(R.id.tabLayout)
        // Reads the title of the tab that the intent made current; with no such tab, toString
        // yields "null" and the caller's equality check fails.
        return subPage to tabs.getTabAt(tabs.selectedTabPosition)?.text.toString()
    }

    /**
     * True only when textViewOf finds a view for text under the content view and assertOnScreen
     * does not throw for it; runCatching turns the assertion into a boolean so that it can serve
     * as a waitUntil condition.
     */
    private fun Activity.shows(text: String) = findViewById<View>(android.R.id.content).textViewOf(text)?.let { runCatching { it.assertOnScreen() }.isSuccess } == true

    @Test
    fun wishlistIconPutsTheProductOnTheWishlistAndTakesItOff() {
        val screen = steps.openProduct("2310-1004711-402")
        val icon = screen.requireView().findViewById<android.widget.ImageView>(R.id.productdetails_wishlist_icon)

        // createdFromResId names the drawable resource the heart currently shows: the first tap
        // must switch it to filled and the second back to unfilled.
        icon.tap()
        shop.waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_like_icon_filled }
        icon.tap()
        shop.waitUntil { shadowOf(icon.drawable).createdFromResId == R.drawable.ic_like_icon_unfilled }
    }

    @Test
    fun aProductOnTheCustomersWishlistOpensWithItsHeartFilled() {
        // the customer's server wishlist holds the MAHLE air filter twice
        val koin = GlobalContext.get()
        // runBlocking finishes sign-in and the wishlist write on the test thread before the page
        // is opened, so the page loads an already filled wishlist.
        runBlocking {
            assertTrue(koin.get<AuthService>().signIn(DEMO_EMAIL, DEMO_PASSWORD) is CallResult.Success)
            // ProductPriceRepository.execute takes the product model rather than an id, and the
            // cast fails the test if the fetch did not succeed.
            val product = (koin.get<GetProductUseCase>().getProduct("2-1004715-8", null, false) as CallResult.Success).value
            assertTrue(koin.get<ProductPriceRepository>().execute(product, 2, null) is CallResult.Success)
        }
        val icon = steps.openProduct("2-1004715-8").requireView().findViewById<android.widget.ImageView>(R.id.productdetails_wishlist_icon)
        // The drawable is read through assertOnScreen, so a filled heart counts only while it is
        // visible.
        shop.waitUntil { shadowOf(icon.assertOnScreen().drawable).createdFromResId == R.drawable.ic_like_icon_filled }
    }

    @Test
    fun documentsAndCompatibleCarsSubPages() {
        val page = steps.openProduct("2310-1004711-402").requireView()

        val (documents, documentsTab) = openSubPage(page, R.id.productdetails_button_documents)
        // The selected tab has to match the tapped button; comparing against the string resource
        // keeps the check independent of the locale.
        assertEquals(documents.getString(R.string.productdetails_documents), documentsTab)
        shop.waitUntil { documents.shows("Einbauanleitung (PDF)") }

        val (cars, carsTab) = openSubPage(page, R.id.productdetails_button_car_compatibility)
        assertEquals(cars.getString(R.string.productdetails_car_compatibity), carsTab)
        val list = cars.findViewById<ExpandableListView>(R.id.exp_lv)
        // groupCount falls back to 0 while no adapter is set, so the wait needs the list shown and
        // at least one car group loaded.
        shop.waitUntil { list.visibility == View.VISIBLE && (list.expandableListAdapter?.groupCount ?: 0) > 0 }
    }

    @Test
    fun generalTechnicalAndDisclaimerSubPagesOfABattery() {
        val page = steps.openProduct("113-1004718-1").requireView()

        val (general, generalTab) = openSubPage(page, R.id.productdetails_button_general_information)
        assertEquals(general.getString(R.string.productdetails_general_information), generalTab)
        // A substring match, because the text view holds more than this phrase.
        shop.waitUntil { general.findViewById<View>(android.R.id.content).findTextViewContaining("Starterbatterie für Fahrzeuge") }

        val (technical, technicalTab) = openSubPage(page, R.id.productdetails_button_technical_information)
        // For the technical page only the tab is checked; no content is awaited.
        assertEquals(technical.getString(R.string.productdetails_technical_information), technicalTab)

        val (disclaimer, disclaimerTab) = openSubPage(page, R.id.productdetails_button_disclaimer)
        assertEquals(disclaimer.getString(R.string.productdetails_disclaimer), disclaimerTab)
        shop.waitUntil { disclaimer.findViewById<View>(android.R.id.content).findTextViewContaining("Altbatterien gehören nicht in den Hausmüll.") }
        // Unlike the substring wait above, shows also requires the heading to be within the
        // window.
        assertTrue(disclaimer.shows("Hinweis nach dem Batteriegesetz"))
    }

    @Test
    fun bundledPartsAreListedUnderTheProductAndOnTheOeNumbersPage() {
        val page = steps.openProduct("65-1004713-402").requireView()
        val parts = page.findViewById<RecyclerView>(R.id.product_part_list_view)
        // A bound holder at position 1 means at least two part rows exist before their names are
        // searched.
        shop.waitUntil { parts.visibility == View.VISIBLE && parts.findViewHolderForAdapterPosition(1) != null }
        assertTrue(parts.findTextView("Bremsflüssigkeit"))
        assertTrue(parts.findTextView("Bremsen-/Kupplungsreiniger"))

        val (oeNumbers, _) = openSubPage(page, R.id.productdetails_button_oe_numbers)
        shop.waitUntil { oeNumbers.shows("Bremsflüssigkeit") && oeNumbers.shows("Bremsen-/Kupplungsreiniger") }

        // a part's own "OE-Nummern" word opens the same page
        val (fromPart, fromPartTab) = openSubPage(parts.findViewHolderForAdapterPosition(0)!!.itemView, R.id.product_part_item_original)
        // The part row's own button opens the sub-page on the same tab as the page's OE button.
        assertEquals(fromPart.getString(R.string.productdetails_oe_numbers), fromPartTab)
        shop.waitUntil { fromPart.shows("Bremsflüssigkeit") }
    }

    @Test
    fun imageTapOpensTheGalleryOnThatImage() {
        val page = steps.openProduct("2310-1004711-402").requireView()
        val pager = page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // ViewPager2's first child is its internal RecyclerView, and the first image's holder must
        // be bound before it can be tapped.
        shop.waitUntil { pager.visibility == View.VISIBLE && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.pager_image).tap()

        val started = shadowOf(steps.activity).nextStartedActivity
        assertEquals("de.quatadex.app.features.catalog.ui.imagegallery.SlidingImageGalleryActivity", started.component?.className)
        @Suppress("UNCHECKED_CAST") // the gallery activity is internal to the app
        val gallery = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        val title = gallery.findViewById<android.widget.TextView>(R.id.images_title)
        // The title has to be laid out before assertOnScreen can judge whether it is visible.
        shop.waitUntil { title.isLaidOut }
        assertEquals("ATE Bremsbelagsatz, Scheibenbremse Vorderachse", title.assertOnScreen().text.toString())
        assertEquals(2, gallery.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).adapter?.itemCount)
    }

    @Test
    fun branchAvailabilityListsEveryBranchWithItsStock() {
        val screen = steps.openProduct("30-1004712-82")
        // The tap opens the branch dialog as a fragment, and steps.find searches the nested
        // fragment managers for it once it is resumed.
        steps.scrollTo(screen.requireView().findViewById(R.id.availability_branch_card_view)).tap()

        var dialog: EnquireProductAvailabilityInBranchesDialog? = null
        shop.waitUntil {
            dialog = steps.find(steps.activity.supportFragmentManager)
            // The wait ends only when the dialog's adapter holds both branch rows, not merely once
            // the dialog exists.
            dialog?.view?.findViewById<RecyclerView>(R.id.dialog_branches_recyclerview)?.adapter?.itemCount == 2
        }
        // The adapter is cast to SelectionAdapter to reach its items, each of which pairs a
        // warehouse with its availability.
        @Suppress("UNCHECKED_CAST")
        val rows = (dialog!!.requireView().findViewById<RecyclerView>(R.id.dialog_branches_recyclerview).adapter as SelectionAdapter<WarehouseStockItemUiModel>).items!!
        // 4 in Köln: limited; none in Berlin
        assertEquals(mapOf("Filiale Köln-Ehrenfeld" to WarehouseStockAvailability.Limited, "Filiale Berlin-Neukölln" to WarehouseStockAvailability.NotAvailable),
            rows.associate { it.warehouse.warehouseDto.name to it.availability })
        // The first branch name is awaited until laid out, then asserted as visible in the dialog.
        shop.waitUntil { dialog!!.requireView().textViewOf(rows.first().warehouse.warehouseDto.name!!)?.isLaidOut == true }
        dialog!!.requireView().textViewOf(rows.first().warehouse.warehouseDto.name!!)!!.assertOnScreen()
    }
}

/**
 * Walks the view tree depth first and is true when any TextView's text contains text, whether or
 * not it is visible; for example, a TextView reading "abc def" matches "def", while views that are
 * neither text views nor groups give false.
 */
fun View.findTextViewContaining(text: String): Boolean = when (this) {
    is android.widget.TextView -> this.text.toString().contains(text)
    is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).findTextViewContaining(text) }
    else -> false
}
