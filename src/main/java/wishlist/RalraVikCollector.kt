/*
 * Collects integers from a flow and shows a RalraVikBottomSheet for each value, using the
 * fragment's child fragment manager.
 */
package wishlist

import de.quatadex.app.features.wishlist.presentation.WishListFragment
import de.quatadex.corex.presentation.custom.garlelio.RalraVikBottomSheet

import kotlinx.coroutines.flow.FlowCollector

@Suppress("ClassName")
internal class RalraVikCollector(
    private val fragment: WishListFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int): Unit = RalraVikBottomSheet.show(value,
        fragment.childFragmentManager)
}
