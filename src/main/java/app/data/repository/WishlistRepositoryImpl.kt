/*
 * Bridges a wishlist DAO and user preferences to the repository interface. Writes convert domain
 * entries to DTOs and run the DAO call on the IO dispatcher. Reads take the DAO's getAll flow and
 * either map it to domain entries or reduce its first emission. The wishlist id is read from
 * preferences and republished whenever the user_token key changes.
 */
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WishlistRepositoryImpl(
    private val prefData: UserPreferences,
    private val appDao: WishListDao
) : WishListRepository {

    /**
     * Replays the latest wishlist id to each new subscriber, and has nothing to replay until a
     * user_token change is first seen.
     */
    private val updates = BehaviorSubject.create<String>()

    init {
        // The preference key changes are observed from construction onward; a new user token is
        // a new wishlist id.
        prefData.observeLanguage().observeForever(Observer { key ->
            if (key == "user_token") updates.onNext(getWishListId())
        })
    }

    override suspend fun addEntry(user: WishListEntry): Int = withContext(Dispatchers.IO) {
        appDao.update(user.toDTO())
    }

    override suspend fun removeEntry(key: String): Int = withContext(Dispatchers.IO) {
        appDao.deleteByProductId(key)
    }

    override suspend fun insertEntry(user: WishListEntry): Long = withContext(Dispatchers.IO) {
        appDao.insert(user.toDTO())
    }

    /**
     * Reads only the first snapshot of all entries, sets viewed on every one and returns the count
     * reported by updateMultiple.
     */
    override suspend fun getWishListSize(): Int {
        val entries = appDao.getAll().first().onEach {
            it.viewed = true
        }
        return appDao.updateMultiple(entries)
    }

    override suspend fun observeEntries(): Flow<List<WishListEntry>> = withContext(Dispatchers.IO) {
        // Each DAO emission becomes one list of domain entries.
        appDao.getAll().flatMapMerge { list: List<WishListDto> ->
            flow {
                emit(list.map {
                    it.toDomain()
                })
            }
        }

    }

    /**
     * Sums amount over the first emitted list only: amounts 2 and 3 give 5, and an empty wishlist
     * gives 0.
     */
    override suspend fun getItemCount(): Int = appDao.getAll().run {
        map { list ->
            list.sumOf { item -> item.amount }
        }
    }.first()

    override suspend fun deleteAllEntries(): Int = withContext(Dispatchers.IO) { appDao.deleteAll() }

    /**
     * The stored user token doubles as the wishlist id.
     */
    override fun getWishListId(): String = prefData.getLanguage()

    override fun observeWishListId(): Observable<String?> {
        return updates
    }

}
