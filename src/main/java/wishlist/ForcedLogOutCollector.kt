/*
 * Collects the forced-logout flag and passes it on to the fragment's loading state.
 */
package wishlist

import de.quatadex.app.features.wishlist.presentation.WishListFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
internal class ForcedLogOutCollector(
    private val fragment: WishListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean): Unit = onLogOutStateChanged(value)
    private suspend fun onLogOutStateChanged(loggedOut: Boolean) {
        // a logged-out state is only applied after one second
        if (loggedOut) delay(1000L)
        // A false value reaches setLoading at once, while true waits for the delay; emit suspends
        // during that time, so the next value is not received until it returns.
        fragment.setLoading(loggedOut)
    }
}
