/*
 * A suspending callback that collects the view model's forced-logout flow with a
 * ForcedLogOutCollector, staying suspended for as long as that flow keeps running.
 */
package wishlist

import de.quatadex.app.features.wishlist.presentation.WishListFragment

@Suppress("ClassName")
internal class ForcedLogOutSuspendLambda(
    private val fragment: WishListFragment
) : suspend () -> Unit {
    override suspend operator fun invoke(): Unit = fragment.viewModel().forcedLogoutObserver
        .collect(ForcedLogOutCollector(fragment))
}
