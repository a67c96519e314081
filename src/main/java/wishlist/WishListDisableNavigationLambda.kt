/*
 * A view click callback that clears the loading state on the hosting activity, which must
 * implement AuthFlowCallbacks or the cast throws ClassCastException.
 */
package wishlist

import android.view.View

import app.pagetype.AuthFlowCallbacks

import de.quatadex.app.features.wishlist.presentation.WishListFragment

@Suppress("ClassName")
internal class WishListDisableNavigationLambda(
    private val fragment: WishListFragment
) : Function1<View, Unit> {
    override fun invoke(view: View): Unit = (fragment.requireActivity() as AuthFlowCallbacks)
        .setLoading(false)
}
