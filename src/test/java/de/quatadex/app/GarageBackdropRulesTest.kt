/*
 * Covers the two ways a car leaves the garage backdrop and when each reaches the server.
 * openWithTheCustomersCar signs in, syncs the customer's cars into the garage and starts
 * MainActivity until the backdrop lists one row. swipeTheCarAway builds on it: it fires the swipe
 * callback directly and waits until the garage is empty and the snackbar's action is shown.
 * serverCarCount asks the server through CustomerRepository, so each test compares the device's
 * garage with the server's list. The main looper's clock is moved forward to let the snackbar time
 * out or not.
 */
package de.quatadex.app

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.CustomerRepository
import testsupport.tap
import java.time.Duration

/** J5 rules: a car swiped out of the backdrop stays on the server while its undo is open; undo brings it back. A car removed by long press and confirmed goes from the server at once. */
@RunWith(RobolectricTestRunner::class)
class GarageBackdropRulesTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * A getter, so the repository is looked up in the global Koin context on each use rather than
     * when the test object is built.
     */
    private val garage get() = GlobalContext.get().get<CustomerRepository>()

    /**
     * If the call fails, the cast throws and the test fails.
     */
    private fun serverCarCount() = runBlocking { (garage.getCustomerCars() as CallResult.Success).value.size }

    /** Logs the demo customer in and opens the main screen, its backdrop listing the customer's one car. */
    private fun openWithTheCustomersCar(): MainActivity {
        runBlocking {
            assertTrue(GlobalContext.get().get<AuthService>().signIn("max.mustermann@example.com", "Passwort1!") is CallResult.Success)
            // The sync copies the customer's cars from the server into the garage that the
            // backdrop lists.
            GlobalContext.get().get<PrepareGarageUseCase>().syncCustomerCarsAsync()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shop.waitUntil { activity.binding.mainactivityGarageRecyclerview.childCount == 1 }
        return activity
    }

    /** Logs the demo customer in, opens the main screen and swipes the one car of the backdrop away. */
    private fun swipeTheCarAway(): MainActivity {
        val activity = openWithTheCustomersCar()
        val list = activity.binding.mainactivityGarageRecyclerview
        // ItemTouchHelper attaches itself to a RecyclerView as an item decoration, which is how
        // the test finds it; single() needs exactly one.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is held in a private field, read through reflection so the swipe can be
        // fired without simulating touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT)
        // Both conditions are needed: the car is gone from the garage and the undo snackbar is
        // shown.
        shop.waitUntil { garage.getGarage().cars.isEmpty() && activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        return activity
    }

    @Test
    fun undoPutsTheCarBackAndKeepsItOnTheServer() {
        val activity = swipeTheCarAway()
        // Right after the swipe, the server still has the car.
        assertEquals(1, serverCarCount())
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).tap()
        shop.waitUntil { garage.getGarage().cars.size == 1 }
        // Five seconds pass after undo, and the test checks that no delete reached the server.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, serverCarCount())
    }

    @Test
    fun withoutUndoTheCarIsDeletedOnTheServer() {
        swipeTheCarAway()
        assertEquals(1, serverCarCount())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the snackbar (LENGTH_LONG) times out
        // The server is polled because the deletion happens after the snackbar closes, not when
        // the swipe is made.
        shop.waitUntil { serverCarCount() == 0 }
        assertTrue(garage.getGarage().cars.isEmpty())
    }

    @Test
    fun aCarRemovedByLongPressAndConfirmedIsDeletedOnTheServer() {
        val binding = openWithTheCustomersCar().binding
        // The long press needs the backdrop open, so the test waits until the content layer has
        // moved below it.
        binding.mainactivityGarageBackdropHeaderContainer.tap()
        shop.waitUntil { binding.mainactivityContentLayer.y >= binding.mainactivityGarageBackdrop.height }
        binding.mainactivityGarageRecyclerview.getChildAt(0).performLongClick()
        // The confirmation is the last dialog shown.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The button is tapped only once it has been laid out.
        shop.waitUntil { confirm.getButton(DialogInterface.BUTTON_POSITIVE).isLaidOut }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        shop.waitUntil { garage.getGarage().cars.isEmpty() }
        // No snackbar delay applies here, so the server's list empties right after the
        // confirmation.
        shop.waitUntil { serverCarCount() == 0 }
    }
}
