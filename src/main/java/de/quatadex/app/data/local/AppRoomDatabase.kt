/*
 * Room database with one wish-list table, exposing its DAO.
 */
package de.quatadex.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.wishlist2.WishListDao
import de.quatadex.app.domain.models.WishListDto

@Database(entities = [WishListDto::class], version = 2)
abstract class AppRoomDatabase : RoomDatabase() {
    abstract fun dao(): WishListDao

    companion object {
        /**
         * Volatile, so every thread sees the latest stored instance; it starts as null.
         */
        @JvmField
        @Volatile
        var instance: AppRoomDatabase? = null
    }
}
