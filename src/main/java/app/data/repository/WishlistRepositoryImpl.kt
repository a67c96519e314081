package app.data.repository

import app.wishlist2.WishListDao
import de.quatadex.app.domain.models.WishListDto
import de.quatadex.app.domain.models.WishListEntry
import de.quatadex.app.domain.models.toDTO
import de.quatadex.app.domain.models.toDomain
import repository.UserPreferences
import repository.WishListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.listeners.SwitchingObserver
import reactive.ObservableValue
import subject.ValueSubject
import util.firstValue

class WishlistRepositoryImpl(
    private val prefData: UserPreferences,
    private val appDao: WishListDao
) : WishListRepository {

    private val updates = ValueSubject<String>()

    init {
        // The preference language is observed from construction onward.
        prefData.observeLanguage().observe(SwitchingObserver(this, 1))
    }

    override suspend fun updateItemInWishList(user: WishListEntry): Int = withContext(Dispatchers.IO) {
        appDao.updateItem(user.toDTO())
    }

    override suspend fun deleteItemFromWishList(key: String): Int = withContext(Dispatchers.IO) {
        appDao.deleteItem(key)
    }

    override suspend fun addItemToWishList(user: WishListEntry): Long = withContext(Dispatchers.IO) {
        appDao.insertItem(user.toDTO())
    }

    override suspend fun markWishlistEntriesAsViewed(): Int {
        // Only the first emitted list is marked viewed and written back in one update.
        val entries = appDao.getItems().firstValue().onEach {
            it.viewed = true
        }
        return appDao.updateItems(entries)
    }

    override suspend fun getWishListItems(): Flow<List<WishListEntry>> = withContext(Dispatchers.IO) {
        // Every list the DAO emits is mapped to domain entries, so the returned flow keeps
        // updating.
        appDao.getItems().flatMapMerge { list: List<WishListDto> ->
            flow {
                emit(list.map {
                    it.toDomain()
                })
            }
        }

    }

    /**
     * Totals item amounts rather than counting rows, using only the first emitted list; an empty
     * list gives 0.
     */
    override suspend fun getWishlistTotalCount(): Int = appDao.getItems().run {
        map { list ->
            list.sumOf { item -> item.amount }
        }
    }.firstValue()

    override suspend fun deleteWishlist(): Int = withContext(Dispatchers.IO) { appDao.deleteAllItems() }

    /**
     * The stored language doubles as the wishlist id.
     */
    override fun getWishListId(): String = prefData.language

    override fun observeWishListId(): ObservableValue<String> {
        return updates
    }

}
