package repository

import de.quatadex.app.domain.models.WishListEntry
import tl.d_2
import oh.f_2

interface WishListRepository {

    fun observeWishListId(): f_2<String?>

    fun getWishListId(): String?

    suspend fun observeEntries(): d_2<List<WishListEntry?>>

    /**
     * insertEntry returns a Long, while addEntry returns an Int. They are separate calls.
     */
    suspend fun insertEntry(entry: WishListEntry): Long

    suspend fun addEntry(entry: WishListEntry): Int

    suspend fun removeEntry(sku: String): Int

    suspend fun deleteAllEntries(): Int

    suspend fun getItemCount(): Int

    suspend fun getWishListSize(): Int

}
