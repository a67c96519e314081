package app.wishlist2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.quatadex.app.domain.models.WishListDto
import kotlinx.coroutines.flow.Flow

/**
 * The local wish list table; WishListDaoImpl is the code Room generates for it.
 */
@Dao
interface WishListDao {

    @Query("delete from wishlist_table where productId= :productId")
    fun deleteByProductId(productId: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(wishListDto: WishListDto): Long

    @Query("delete from wishlist_table")
    fun deleteAll(): Int

    @Update
    fun update(wishListDto: WishListDto): Int

    @Update
    fun updateMultiple(list: List<WishListDto>): Int

    @Query("SELECT * from wishlist_table")
    fun getAll(): Flow<List<WishListDto>>
}
