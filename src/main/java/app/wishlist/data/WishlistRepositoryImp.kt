/*
 * Keeps a wishlist either in a local entry store or on a remote service, choosing by whether the
 * local store holds a wishlist id. With an id, add, update and delete go to the remote source;
 * without one they edit local entries and reply with a list rebuilt from them. Results are cached
 * in memory for getWishlist. Loading or creating the remote list pushes local entries the remote
 * lacks.
 */
package app.wishlist.data

import app.network.call.CallResult
import app.network.call.CallResult.Failure
import app.network.call.CallResult.Success
import app.network.call.getOrNull
import de.quatadex.app.domain.models.AppError
import de.quatadex.app.domain.models.GroupType
import kotlinx.coroutines.flow.firstOrNull
import repository.WishListRepository
import de.quatadex.app.features.wishlist.framework.RemoteWishlistDataSource
import wishlist.domain.WishlistRepository
import app.wiring.toWishListEntry
import wishlist.model.Wishlist
import wishlist.model.WishlistItem
import wishlist.model.WishlistItemGroup

class WishlistRepositoryImp(
    private val remoteWishlistDataSource: RemoteWishlistDataSource,
    private val localWishlistDataSource: WishListRepository,
) : WishlistRepository {

    /**
     * Holds getOrNull of the latest result of each mutation and remote load; a cached list with a
     * non-empty id lets getWishlist skip the network.
     */
    private var cachedWishlist: Wishlist? = null

    override suspend fun updateItemInWishList(
        wishlistId: String,
        item: WishlistItem
    ): CallResult<Wishlist> {
        @Suppress("detekt.RedundantElse")
        return if (!isLocalWishlistEmpty()) {
            remoteWishlistDataSource.updateItemInWishlist(wishlistId, item)
                .also { cachedWishlist = it.getOrNull() }
        } else {
            // With no stored id, the update goes through addEntry and the reply is the whole local
            // list, whose id is empty.
            localWishlistDataSource.addEntry(item.toWishListEntry())
            Success(getLocalWishlist()).also { cachedWishlist = it.getOrNull() }
        }
    }

    override suspend fun addItemToWishlist(
        wishlistId: String,
        item: WishlistItem
    ): CallResult<Wishlist> {
        return if (!isLocalWishlistEmpty()) {
            remoteWishlistDataSource.addItemToWishlist(wishlistId, item)
                .also { cachedWishlist = it.getOrNull() }
        } else {
            localWishlistDataSource.insertEntry(item.toWishListEntry())
            Success(getLocalWishlist()).also { cachedWishlist = it.getOrNull() }
        }
    }

    override suspend fun deleteItemFromWishlist(
        wishlistId: String,
        itemId: String,
        productId: String
    ): CallResult<Wishlist> {
        return if (!isLocalWishlistEmpty()) {
            remoteWishlistDataSource.deleteItemOnWishlist(wishlistId, itemId)
                .also { if (it is Success) localWishlistDataSource.removeEntry(productId) }
                .also { cachedWishlist = it.getOrNull() }
        } else {
            localWishlistDataSource.removeEntry(productId)
            Success(getLocalWishlist()).also { cachedWishlist = it.getOrNull() }
        }
    }

    override suspend fun getWishlist(forceRefresh: Boolean): CallResult<Wishlist> {
        return if (isLocalWishlistEmpty()) {
            Success(getLocalWishlist())
        } else {
            // forceRefresh skips the cache and always reloads from the remote source. A guest's
            // cached list (no id) is not the customer's: it is loaded (or created) and merged.
            if (!cachedWishlist?.id.isNullOrEmpty() && !forceRefresh) {
                // Not null here, because the check above found a non-empty id on it.
                Success(cachedWishlist!!)
            } else {
                // The trailing also runs after any merge, so its result replaces the lists cached
                // by the addItemToWishlist calls made inside mergeLocalItemsToRemote.
                remoteWishlistDataSource.getWishlist().let {
                    when (it) {
                        is Success -> {
                            val localWishlist = getLocalWishlist()
                            Success(mergeLocalItemsToRemote(it.value, localWishlist))
                        }

                        is Failure -> {
                            // A missing remote list is created and gets local items merged into
                            // it; any other failure is returned as is.
                            if (it.error is AppError.Wishlist.WishlistNotFound) {
                                createWishlist()
                            } else {
                                it
                            }
                        }
                    }
                } .also { cachedWishlist = it.getOrNull() }
            }
        }
    }

    private suspend fun createWishlist(): CallResult<Wishlist> {
        return remoteWishlistDataSource.createWishlist().let {
            when (it) {
                is Failure -> it
                is Success -> {
                    val localWishlist = getLocalWishlist()
                    Success(mergeLocalItemsToRemote(it.value, localWishlist))
                }
            }
        } .also { cachedWishlist = it.getOrNull() }
    }

    private suspend fun getLocalWishlist(): Wishlist {
        // Reads only the first emission of the entries flow, and an empty flow gives no items. The
        // product id doubles as item id, and a null carId becomes an empty string for the item and
        // its group.
        val items = localWishlistDataSource.observeEntries().firstOrNull()?.map {
            val carId = it.carId ?: ""
            WishlistItem(
                id = it.productId,
                wishlistId = "",
                productId = it.productId,
                carId = carId,
                quantity = it.amount,
                addedDate = it.addedDate,
                belongingGroup = WishlistItemGroup(
                    name = it.groupTitle,
                    groupType = GroupType.fromValue(it.groupType),
                    carId = carId
                )
            )
        }.orEmpty()

        return Wishlist(
            id = "",
            items = items
        )
    }

    private suspend fun mergeLocalItemsToRemote(
        remote: Wishlist,
        local: Wishlist
    ): Wishlist {
        return remote.items.let {
            // Example: the remote has products A and B and the local store has B and C. Only C is
            // pushed, the result lists A, B and C, C's local entry is removed and B's stays.
            val localItemsToBePersisted =
                local.items.filter { localItem -> it.none { remoteItem -> remoteItem.productId == localItem.productId } }
            // On success the pushed item is picked from the reply by productId and carId, falling
            // back to the local item.
            localItemsToBePersisted.map { localItem ->
                addItemToWishlist(remote.id, localItem).let { result ->
                    when (result) {
                        is Failure -> result
                        is Success -> Success(result.value.items.find { item -> item.productId == localItem.productId && item.belongingGroup.carId == localItem.carId } ?: localItem)
                    }
                }
            }
        }.filterIsInstance<Success<WishlistItem>>().map {
            // Failed pushes were filtered out just above, so only pushed items leave the local
            // store.
            localWishlistDataSource.removeEntry(it.value.productId)
            it.value
        }.let {
            // Built from the remote items as first loaded plus the pushed ones, not from the last
            // addItemToWishlist reply.
            Wishlist(
                id = remote.id,
                items = remote.items.plus(it)
            )
        }
    }

    /**
     * True when the local store has no wishlist id (null or empty), which sends every call down
     * the local path.
     */
    private fun isLocalWishlistEmpty() = localWishlistDataSource.getWishListId().isNullOrEmpty()
}
