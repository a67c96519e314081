/*
 * Contract for the wish list: its id, read directly or as an RxJava Observable, plus a Flow of
 * entries and suspending entry operations that answer with counts or a Long.
 */
package repository

import de.quatadex.app.domain.models.WishListEntry
import kotlinx.coroutines.flow.Flow
import io.reactivex.Observable

interface WishListRepository {

    fun observeWishListId(): Observable<String?>

    fun getWishListId(): String?

    suspend fun observeEntries(): Flow<List<WishListEntry>>

    suspend fun insertEntry(entry: WishListEntry): Long

    suspend fun addEntry(entry: WishListEntry): Int

    suspend fun removeEntry(sku: String): Int

    suspend fun deleteAllEntries(): Int

    suspend fun getItemCount(): Int

    suspend fun getWishListSize(): Int

}
