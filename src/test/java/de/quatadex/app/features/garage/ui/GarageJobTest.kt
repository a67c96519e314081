/*
 * Adds a car through the real screens. openAddCar starts MainActivity and reaches
 * GarageMainActivity, next builds each activity from the intent the previous one started, and pick
 * handles one level of GarageItemsListActivity through its search field. The first test signs in,
 * walks manufacturer, model and type, and fills the details fragment. It then checks the local
 * garage in CustomerRepository and the customer's cars returned by getCustomerCars. The second
 * test types key numbers and checks the refusal dialog, then the request handed to the lists
 * activity.
 */
package de.quatadex.app.features.garage.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.ui.Resource
import de.quatadex.app.MainActivity
import de.quatadex.app.R
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.CustomerRepository
import app.usecases.account.PrepareGarageUseCase
import testsupport.LocalShopRule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.network.call.CallResult
import app.auth.AuthService
import testsupport.assertOnScreen
import testsupport.tap

/** J16: a car is added to the garage from the manufacturer/model/type lists, or found by its key numbers (unknown ones are refused). */
@RunWith(RobolectricTestRunner::class)
class GarageJobTest {

    @get:Rule
    val shop = LocalShopRule()

    /**
     * The add-a-car screen, opened as a user does from the shop tab's garage backdrop: its header opens the screen at once
     * while the garage is empty, else opens the backdrop, whose "add car" button opens it.
     */
    private fun openAddCar(): GarageMainActivity {
        // The garage size is read after MainActivity is set up; the backdrop's behaviour below
        // depends on it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val cars = GlobalContext.get().get<CustomerRepository>().getGarage().cars.size
        // The backdrop list shows at most four entries, so six saved cars wait for four children
        // and an empty garage waits for none.
        shop.waitUntil { main.binding.mainactivityGarageRecyclerview.childCount == minOf(cars, 4) }
        main.binding.mainactivityGarageBackdropHeaderContainer.tap()
        // With cars, the header tap only opens the backdrop. Waiting until the content layer has
        // moved down by the backdrop's height means the backdrop is fully open before the add
        // button is tapped.
        if (cars > 0) {
            shop.waitUntil { main.binding.mainactivityContentLayer.y >= main.binding.mainactivityGarageBackdrop.height }
            main.binding.mainactivityGarageAddCarButton.tap()
        }
        return next(main, GarageMainActivity::class.java)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Robolectric keeps the started activities as a stack (MainActivity also asks for the notification permission).
        shop.waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
        // The peek in the wait leaves the intent in place while polling; nextStartedActivity then
        // takes it off, so each started activity is used once.
        val intent = shadowOf(from).nextStartedActivity
        // Built from the captured intent so its extras reach the activity as in a real start.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the main looper run a few frames, so lists get laid out. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Searches the current list level for [title] and taps the first match. */
    private fun pick(activity: GarageItemsListActivity, level: Int, title: String) {
        // Waits until the top fragment is a list at the given level with its filtered items
        // loaded. The caller passes 0, 1 and 2 for manufacturer, model and type.
        shop.waitUntil {
            val fragment = activity.supportFragmentManager.fragments.last() as? GarageItemsListFragment
            fragment?.getRequestCode() == level && fragment.viewModel.filteredItems.value is Resource.Success
        }
        val fragment = activity.supportFragmentManager.fragments.last() as GarageItemsListFragment
        // The title typed into the search field filters the list so the wanted row comes first.
        fragment.binding.searchEditText.assertOnScreen().setText(title)
        // frames() inside the condition lets the main looper lay out the filtered list on each
        // poll.
        shop.waitUntil { frames(); fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Taps position 0, so a title matching several rows picks whichever the filter puts first.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
    }

    @Test
    fun carFromTheListsLandsInTheCustomersGarage() {
        val customers = GlobalContext.get().get<CustomerRepository>()
        runBlocking {
            // The customer's saved cars are read back from the server at the end, so the sign-in
            // must succeed first.
            assertTrue(GlobalContext.get().get<AuthService>().signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            // the login step takes the customer's saved car into the garage
            GlobalContext.get().get<PrepareGarageUseCase>().syncCustomerCarsAsync()
        }
        // openAddCar reads the garage size, so the customer must be loaded before it runs.
        shop.waitUntil { customers.isCustomerLoaded() }
        val addCar = openAddCar()
        addCar.binding.androidManufacturerViewItem.tap()
        val lists = next(addCar, GarageItemsListActivity::class.java)

        pick(lists, 0, "VW")
        pick(lists, 1, "GOLF VII")
        pick(lists, 2, "1.4 TSI")

        // After the type level the lists activity shows the details fragment instead of another
        // list.
        shop.waitUntil { lists.supportFragmentManager.fragments.lastOrNull() is CustomerCarDetailsFragment }
        val details = lists.supportFragmentManager.fragments.last() as CustomerCarDetailsFragment
        shop.waitUntil { details.viewModel.carDetails.value is Resource.Success }
        assertEquals("VW", details.binding.manufacturerText.assertOnScreen().text.toString())
        // The model text carries the full model name with its codes, not the shorter title used to
        // pick it.
        assertEquals("GOLF VII (5G1, BQ1, BE1, BE2)", details.binding.modelText.assertOnScreen().text.toString())
        details.binding.licensePlateEditText.assertOnScreen().setText("B-QX 116")
        details.binding.identificationNumberEditText.assertOnScreen().setText("WVWZZZAUZGW000116")
        details.binding.registrationDateEditText.tap()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so 2 is March, which the field shows as
        // "2019/03/15".
        datePicker.updateDate(2019, 2, 15)
        // The positive button is only tapped once it is laid out.
        shop.waitUntil { datePicker.getButton(DialogInterface.BUTTON_POSITIVE).isLaidOut }
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Lets the main looper run so the chosen date reaches the field before it is read.
        frames()
        assertEquals("2019/03/15", details.binding.registrationDateEditText.text.toString())
        details.binding.customerCarDetailsSaveButton.tap()

        // Saving finishes the lists activity, with RESULT_OK as its result.
        shop.waitUntil { lists.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(lists).resultCode)
        val garage = customers.getGarage()
        // The saved car becomes the selected one; "100721" is the type picked from the lists, and
        // also the one the next test reaches by the key numbers 0603/BGU.
        assertEquals("100721", garage.selectedCarId)
        assertEquals("B-QX 116", garage.cars.single { it.carId == "100721" }.customerCar?.licensePlateNumber)
        // The cars returned by getCustomerCars must carry every saved detail, not only the local
        // garage entry.
        val saved = runBlocking { customers.getCustomerCars() } as CallResult.Success
        val savedCar = saved.value.single { it.carTypeNumber == "100721" }
        assertEquals("B-QX 116", savedCar.licensePlateNumber)
        assertEquals("WVWZZZAUZGW000116", savedCar.vehicleIdentificationNumber)
        assertEquals("2019/03/15", savedCar.registrationDate)
        // the customer's other saved car stays
        assertTrue(saved.value.size > 1)
    }

    @Test
    fun unknownKeyNumbersAreRefusedAndKnownOnesOpenTheOneMatchingCar() {
        val addCar = openAddCar()
        // key numbers of no car: the wrong-key-number text, no picker
        addCar.binding.hsnEditText.assertOnScreen().setText("1234")
        addCar.binding.tsnEditText.assertOnScreen().setText("XYZ")
        addCar.binding.addKbaButton.tap()
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        // The refusal is an AlertDialog whose message view holds error_wrong_kba_input.
        assertEquals(addCar.getString(R.string.error_wrong_kba_input), refusal.findViewById<TextView>(android.R.id.message)!!.assertOnScreen().text.toString())
        assertTrue(addCar.supportFragmentManager.fragments.none { it is GarageKbaSelectListDialogFragment })
        // The dialog is dismissed before the second attempt.
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).tap()

        addCar.binding.hsnEditText.assertOnScreen().setText("0603")
        addCar.binding.tsnEditText.assertOnScreen().setText("BGU")
        // Replacing both texts with valid lengths keeps the button enabled.
        assertTrue(addCar.binding.addKbaButton.isEnabled)
        addCar.binding.addKbaButton.tap()

        // A single matching car skips the picker: the lists activity starts straight away with a
        // request carrying that type id and isFromKBA, and its details then load.
        val lists = next(addCar, GarageItemsListActivity::class.java)
        val request = lists.intent.getParcelableExtra<GarageItemsListActivity.Request>("request")!!
        assertEquals("100721", request.typeId)
        assertTrue(request.isFromKBA)
        shop.waitUntil { (lists.supportFragmentManager.fragments.lastOrNull() as? CustomerCarDetailsFragment)?.viewModel?.carDetails?.value is Resource.Success }
    }
}
