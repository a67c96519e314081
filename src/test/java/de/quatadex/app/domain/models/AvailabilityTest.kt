/*
 * Checks that a delivery-time string from the server maps to its Availability case and that the
 * case's fallback label resolves to the expected app string, while an unrecognised value falls
 * back to NotAvailable.
 */
package de.quatadex.app.domain.models

import android.app.Application
import de.quatadex.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailabilityTest {

    @Test
    fun deliveryTimeOfTheServerPicksItsLabelFromTheAppResources() {
        val availability = Availability.fromValue("2to4weeks")
        val context = RuntimeEnvironment.getApplication()

        assertEquals(Availability.Available2to4Weeks, availability)
        // Both sides are resolved to text, so the check holds as long as the two resources give
        // the same string.
        assertEquals(context.getString(R.string.product_label_stock_available_soon_2_to_4), context.getString(availability.fallbackTextResId))
        assertEquals(Availability.NotAvailable, Availability.fromValue("unknown"))
    }
}
