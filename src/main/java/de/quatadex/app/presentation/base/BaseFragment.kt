package de.quatadex.app.presentation.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.analytics.AdjustTracker
import app.analytics.ExponeaTracker
import app.analytics.FacebookTracker
import app.analytics.FirebaseTracker
import de.quatadex.app.presentation.ui.custom.AppToolbar
import navigation.NavigationHelper

/**
 * Base of the app's fragments: inflates [layoutId] and gives every screen lazy access to the
 * trackers from Koin. googleTracker is the Facebook tracker; the tracking-consent screens switch
 * it under that name.
 */
open class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), AppToolbar.BackListener {

    val firebaseTracker: FirebaseTracker by lazy(BaseFragmentFirebaseTrackerResolver(this))

    val adjustTracker: AdjustTracker by lazy(BaseFragmentAdjustTrackerResolver(this))

    val exponeaTracker: ExponeaTracker by lazy(BaseFragmentExponeaTrackerResolver(this))

    val googleTracker: FacebookTracker by lazy(BaseFragmentFacebookTrackerResolver(this))

    /** The Adjust page-view tracker under the names the screens call it by. */
    val analyticsTracker: AdjustTracker get() = adjustTracker

    val pageTracker: AdjustTracker get() = adjustTracker

    val analytics: AdjustTracker get() = adjustTracker

    /** Runs the screen's click actions (one per double tap). */
    val clickHandler = FragmentClickHandler()

    fun runAction(action: () -> Unit) = clickHandler.handle(action)

    /** The view with this id in the screen's layout, as the screens' Java observers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /** The toolbar's back arrow goes up in this screen's navigation graph. */
    override fun onBackClicked() {
        NavigationHelper.findNavController(this).navigateUp()
    }
}
