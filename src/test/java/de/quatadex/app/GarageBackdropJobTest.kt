package de.quatadex.app

import android.view.View
import android.widget.TextView
import app.auth.AuthService
import app.network.call.CallResult
import app.usecases.account.PrepareGarageUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.CustomerRepository
import testsupport.assertOnScreen
import testsupport.tap

/** J5: the garage backdrop on the shop tab lists the logged-in customer's cars; a tap deselects and selects the active car. */
@RunWith(RobolectricTestRunner::class)
class GarageBackdropJobTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    @Test
    fun backdropListsTheCustomersCarsAndSelectsOne() {
        val koin = GlobalContext.get()
        runBlocking {
            // the demo customer logs in; the login step takes the customer's cars into the garage
            assertTrue(koin.get<AuthService>().signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            koin.get<PrepareGarageUseCase>().syncCustomerCarsAsync()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        val list = binding.mainactivityGarageRecyclerview
        shop.waitUntil { list.childCount == 1 }
        assertEquals(View.VISIBLE, binding.mainactivityGarageBackdrop.visibility)

        fun openBackdrop() {
            binding.mainactivityGarageBackdropHeaderContainer.tap()
            // the content layer slides down below the open backdrop
            shop.waitUntil { binding.mainactivityContentLayer.y >= binding.mainactivityGarageBackdrop.height }
        }
        openBackdrop()
        val row = list.getChildAt(0)
        assertEquals("Mein Golf", row.findViewById<TextView>(R.id.item_garage_entry_title).assertOnScreen().text.toString())

        val garage = koin.get<CustomerRepository>()
        val carId = garage.getGarage().cars.single().carId
        assertEquals(carId, garage.getGarage().selectedCarId)
        row.tap() // the active car: deselected
        shop.waitUntil { garage.getGarage().selectedCarId == "NO_CAR_SELECTED" }
        shop.waitUntil { list.getChildAt(0)?.findViewById<View>(R.id.item_garage_entry_highlight)?.visibility == View.INVISIBLE }
        openBackdrop() // the tap closed it
        list.getChildAt(0).tap() // selected again
        shop.waitUntil { garage.getGarage().selectedCarId == carId }

        // the closed backdrop's header names the selected car
        shop.waitUntil { binding.mainactivityGarageBackdropHeaderSelectedCar.title.text.toString() == "Mein Golf" }
    }
}
