package base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AdjustTracker
import app.analytics.FirebaseTracker
import org.koin.android.ext.android.inject

/**
 * Base of the app's activities: sets [layoutId] as content view and gives every screen the
 * Firebase and Adjust trackers from Koin.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    private val firebaseTrackerInstance: FirebaseTracker by inject()

    private val adjustTrackerInstance: AdjustTracker by inject()

    fun getFirebaseTracker(): FirebaseTracker = firebaseTrackerInstance

    fun getAdjustTracker(): AdjustTracker = adjustTrackerInstance
}
