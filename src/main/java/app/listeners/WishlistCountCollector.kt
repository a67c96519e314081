package app.listeners

import de.quatadex.app.MainActivityViewModel
import de.quatadex.app.domain.models.WishListEntry
import kotlinx.coroutines.flow.FlowCollector

class WishlistCountCollector(private val model: MainActivityViewModel): FlowCollector<List<WishListEntry>> {
    override suspend fun emit(value: List<WishListEntry>) {
        // Counts only entries whose viewed is exactly false. The count is the wishlist badge.
        model.badgeState.postValue(model.badgeState.value?.copy(wishListCount = value.count { it.viewed == false }))
    }

}
