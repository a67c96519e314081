/*
 * Covers the input rules of GarageMainActivity and the car details shown in
 * GarageItemsListActivity. The key-number tests build the add-a-car screen directly and check the
 * button's enabled state, the focus move and which request gets started. openSavedCar puts a car
 * into the local garage through CustomerRepository.selectCar, and openDetails starts the lists
 * activity with a request of code 3 and mode 1. Together they return the activity and its details
 * fragment for the edit, validation and delete tests. The last test signs in, so the delete has a
 * saved car on the server to remove.
 */
package de.quatadex.app.features.garage.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.common.ui.Resource
import app.auth.AuthService
import app.network.call.CallResult
import app.usecases.account.PrepareGarageUseCase
import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.refactor.car.CustomerCar
import de.quatadex.app.features.garage.ui.vehicleInformation.CustomerCarDetailsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CarCatalogRepository
import repository.CustomerRepository
import testsupport.LocalShopRule
import testsupport.assertOnScreen
import testsupport.tap

/** Key-number input rules of the add-a-car screen, and editing and deleting a car in its details. */
@RunWith(RobolectricTestRunner::class)
class GarageRulesTest {

    @get:Rule
    val shop = LocalShopRule()

    @Test
    fun keyNumbersNeedFourAndThreeCharacters() {
        val addCar = Robolectric.buildActivity(GarageMainActivity::class.java).setup().get()
        val button = addCar.binding.addKbaButton
        // With both fields empty the button starts disabled.
        assertFalse(button.isEnabled)
        addCar.binding.hsnEditText.setText("060")
        addCar.binding.tsnEditText.setText("BGU")
        // A three-character HSN keeps the button disabled even next to a complete TSN.
        assertFalse(button.isEnabled)
        addCar.binding.hsnEditText.setText("0603")
        assertTrue(button.isEnabled)
        // The fourth HSN character moves the focus on to the TSN field.
        assertTrue(addCar.binding.tsnEditText.hasFocus())
        addCar.binding.tsnEditText.setText("BGUX")
        // A four-character TSN disables the button again, so the TSN may not be longer than three.
        assertFalse(button.isEnabled)
    }

    @Test
    fun modelAndTypeListsOpenOnlyOnceAManufacturerIsKnown() {
        val addCar = Robolectric.buildActivity(GarageMainActivity::class.java).setup().get()
        // Waits for carState to load, so the click is judged on a loaded state that has no
        // manufacturer yet.
        shop.waitUntil { addCar.viewModel.carState.value is Resource.Success }
        addCar.binding.androidModelViewItem.performClick()
        // No activity is started: the model list needs a manufacturer first.
        assertNull(shadowOf(addCar).nextStartedActivity)

        // Opening with car_id "10923" preloads a known car, whose manufacturer then shows as BMW.
        val withCar = Intent(RuntimeEnvironment.getApplication(), GarageMainActivity::class.java)
            .putExtra("car_id", "10923")
        val knownCar = Robolectric.buildActivity(GarageMainActivity::class.java, withCar).setup().get()
        shop.waitUntil { knownCar.viewModel.carState.value is Resource.Success }
        assertEquals("BMW", knownCar.binding.manufacturerText.text.toString())
        knownCar.binding.androidTypeViewItem.performClick()
        val request = shadowOf(knownCar).nextStartedActivity.getParcelableExtra<GarageItemsListActivity.Request>("request")!!
        // The type list is requested with code 2 and the known car's model id "5847".
        assertEquals(2, request.requestCode)
        assertEquals("5847", request.modelId)
    }

    @Test
    fun severalCarsForTheKeyNumbersAreOfferedInThePicker() {
        val addCar = Robolectric.buildActivity(GarageMainActivity::class.java).setup().get()
        addCar.binding.hsnEditText.setText("0603")
        // "0603"/"BMJ" match two cars, so the picker dialog fragment appears instead of a started
        // activity.
        addCar.binding.tsnEditText.setText("BMJ")
        addCar.binding.addKbaButton.tap()
        shop.waitUntil { addCar.supportFragmentManager.fragments.any { it is GarageKbaSelectListDialogFragment } }
        val picker = addCar.supportFragmentManager.fragments.filterIsInstance<GarageKbaSelectListDialogFragment>().single()
        val rows = picker.binding!!.kbaRecyclerView
        // Waiting for the row at position 1 means both rows are bound before they are counted.
        shop.waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, rows.adapter!!.itemCount)
        // Apply stays disabled until a row is chosen.
        assertFalse(picker.binding!!.applyButton.isEnabled)
        // Chooses the second row, whose type id "100735" is what the started request carries.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        picker.binding!!.applyButton.tap()

        // The lists activity only starts after apply.
        val request = shadowOf(addCar).nextStartedActivity.getParcelableExtra<GarageItemsListActivity.Request>("request")!!
        assertEquals("100735", request.typeId)
        assertTrue(request.isFromKBA)
    }

    /** Puts a car into the local garage and opens its details the way a garage entry opens them (mode 1). */
    private fun openSavedCar(plate: String): Pair<GarageItemsListActivity, CustomerCarDetailsFragment> {
        val koin = GlobalContext.get()
        val customers = koin.get<CustomerRepository>()
        // Selects catalog car "100721" with a customer car named "Golf" and the given plate; this
        // leaves exactly one garage entry, which single() below requires.
        runBlocking { customers.selectCar(koin.get<CarCatalogRepository>().getCar("100721")!!, CustomerCar(displayName = "Golf", licensePlateNumber = plate)) }
        return openDetails(customers.getGarage().cars.single())
    }

    private fun openDetails(entry: GarageEntry): Pair<GarageItemsListActivity, CustomerCarDetailsFragment> {
        // Code 3 with mode 1 is how a garage entry opens its details. The entry's customerCar and
        // garageEntryId travel in the request, so the screen works on that entry.
        val request = GarageItemsListActivity.Request(3, entry.manufacturerId, entry.modelId, entry.carId,
            customerCar = entry.customerCar, garageEntryId = entry.garageEntryId)
        val intent = Intent(RuntimeEnvironment.getApplication(), GarageItemsListActivity::class.java)
            .putExtra("request", request).putExtra("mode", 1).putExtra("car_id", entry.carId)
        val activity = Robolectric.buildActivity(GarageItemsListActivity::class.java, intent).setup().get()
        // The details fragment is already the top fragment after setup; only its data is waited
        // for.
        val details = activity.supportFragmentManager.fragments.last() as CustomerCarDetailsFragment
        shop.waitUntil { details.viewModel.carDetails.value is Resource.Success }
        return activity to details
    }

    @Test
    fun editedCarKeepsItsPlaceAndTakesTheNewDetails() {
        val (activity, details) = openSavedCar("B-AA 1")
        assertEquals("B-AA 1", details.binding.licensePlateEditText.text.toString())
        // For an existing car the save button reads save-changes.
        assertEquals(activity.getString(R.string.vehicle_information_save_changes), details.binding.customerCarDetailsSaveButton.text.toString())
        details.binding.licensePlateEditText.setText("B-BB 2")
        details.binding.customerCarDetailsSaveButton.tap()

        shop.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val cars = GlobalContext.get().get<CustomerRepository>().getGarage().cars
        // Still one car after saving: the edit replaces the entry instead of adding a second one.
        assertEquals(1, cars.size)
        assertEquals("B-BB 2", cars[0].customerCar?.licensePlateNumber)
    }

    @Test
    fun emptyVehicleNameIsNotSaved() {
        val (activity, details) = openSavedCar("B-AA 1")
        details.binding.vehicleNameEditText.setText("")
        details.binding.customerCarDetailsSaveButton.performClick()
        shop.waitUntil { true }
        // An empty name keeps the activity open and shows the error on the name field's layout.
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.garage_field_error_empty_vehicle_name), details.binding.vehicleNameLayout.error?.toString())
    }

    @Test
    fun deleteRemovesTheCarFromTheGarage() {
        val (activity, details) = openSavedCar("B-AA 1")
        // The delete is the activity's right_side_action; the finish and result are checked with
        // no waiting, so the local delete completes within the click.
        activity.findViewById<View>(R.id.right_side_action).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val garage = GlobalContext.get().get<CustomerRepository>().getGarage()
        assertTrue(garage.cars.isEmpty())
        // With its only car gone, the garage falls back to "NO_CAR_SELECTED" as its selected id.
        assertEquals("NO_CAR_SELECTED", garage.selectedCarId)
    }

    @Test
    fun deletingASavedCarOfACustomerDeletesItOnTheServer() {
        val customers = GlobalContext.get().get<CustomerRepository>()
        runBlocking {
            assertTrue(GlobalContext.get().get<AuthService>().signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            // what the login screen does next: the garage takes the customer's saved cars
            GlobalContext.get().get<PrepareGarageUseCase>().syncCustomerCarsAsync()
        }
        // Car "100734" is one of the customer's saved cars that the sync takes in; its savedCarId
        // links the garage entry to the server's record.
        val entry = customers.getGarage().cars.single { it.carId == "100734" }
        val savedCarId = entry.customerCar!!.savedCarId!!
        val (activity, _) = openDetails(entry)
        activity.findViewById<View>(R.id.right_side_action).performClick()
        // Polls the server's list until no car has that savedCarId, since the remote delete
        // finishes after the click.
        shop.waitUntil { (runBlocking { customers.getCustomerCars() } as CallResult.Success).value.none { it.savedCarId == savedCarId } }
        assertTrue(customers.getGarage().cars.none { it.carId == "100734" })
    }
}
