/*
 * Checks when ReviewViewModel allows a review prompt, based on the in_app_review_last_shown
 * timestamp in the default shared preferences. A helper writes the timestamp if one is given, runs
 * checkRatingFlow, advances the main looper 1600 ms, and returns canRequestReview. The suppression
 * lets the test reach members outside their visible scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review2

import android.os.Looper
import android.preference.PreferenceManager
import checkout.checkRatingFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** J32: after an order the app may ask for a review only when the last prompt lies more than 90 days back. */
@RunWith(RobolectricTestRunner::class)
class ReviewRuleTest {

    @get:Rule
    val shop = testsupport.LocalShopRule()

    /**
     * commit() writes synchronously, so the ViewModel sees the timestamp. A null argument leaves
     * the key absent, as for a user never asked.
     */
    private fun canRequestAfter(lastShown: Long?): Boolean? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        if (lastShown != null) prefs.edit().putLong("in_app_review_last_shown", lastShown).commit()
        val viewModel = GlobalContext.get().get<ReviewViewModel>()
        viewModel.checkRatingFlow()
        // The check finishes within 1600 ms of looper time, so the value is read after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return viewModel.canRequestReview.value
    }

    private fun daysAgo(days: Long) = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)

    @Test
    fun neverAskedBeforeMayAsk() = assertEquals(true, canRequestAfter(null))

    @Test
    fun askedNinetyOneDaysAgoMayAskAgain() = assertEquals(true, canRequestAfter(daysAgo(91)))

    /**
     * At 89 days the 90-day limit has not passed, and the flag stays null rather than false.
     */
    @Test
    fun askedEightyNineDaysAgoMayNotAsk() = assertEquals(null, canRequestAfter(daysAgo(89)))
}
