package de.quatadex.app.data.local

import n1.f_2
import app.wishlist2.WishListDao

abstract class AppRoomDatabase : f_2() {
    abstract fun dao(): WishListDao

    companion object {
        /**
         * Volatile, so a value set on one thread is seen by others. It stays null until something
         * assigns it.
         */
        @JvmField
        @Volatile
        var instance: AppRoomDatabase? = null
    }
}
