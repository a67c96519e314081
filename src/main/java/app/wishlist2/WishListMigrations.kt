package app.wishlist2

import androidx.room.migration.Migration

/**
 * Schema migrations of the wish list database that AppDatabaseDefinition hands to Room. None is
 * known for the tables in AppRoomDatabase, so a version jump falls back to recreating them.
 */
object WishListMigrations {
    val migrations: List<Migration> = emptyList()
}
