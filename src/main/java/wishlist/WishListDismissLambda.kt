/*
 * A view click callback that records an interaction on the view model's forceLogoutBanner and then
 * clears the fragment's loading state.
 */
package wishlist

import android.view.View

import de.quatadex.app.features.wishlist.presentation.WishListFragment

@Suppress("ClassName")
internal class WishListDismissLambda(
    private val fragment: WishListFragment
) : Function1<View, Unit> {
    override fun invoke(view: View): Unit =
        fragment.viewModel().forceLogoutBanner.interact()
            .also { fragment.setLoading(false) }
}
