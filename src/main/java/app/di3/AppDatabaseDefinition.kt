/*
 * Hands Koin the WishListDao, opening the shared Room database first if it is not open yet.
 */
package app.di3

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.wishlist2.WishListDao
import app.wishlist2.WishListMigrations
import de.quatadex.app.data.local.AppRoomDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the Room database on first use, keeps it as the shared
 * `AppRoomDatabase` instance and returns its WishListDao.
 */
internal object AppDatabaseDefinition : Function2<Scope, ParametersHolder, WishListDao> {
    override fun invoke(scope: Scope, params: ParametersHolder): WishListDao {
        val context: Context = scope.get<Application>()
        // The second check inside the lock lets a thread that waited reuse the database another
        // thread just stored, instead of building a second one.
        val instance = AppRoomDatabase.instance ?: synchronized(AppRoomDatabase) {
            AppRoomDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext.applicationContext,
                AppRoomDatabase::class.java,
                "app_database"
            )
                .addMigrations(*WishListMigrations.migrations.toTypedArray())
                .fallbackToDestructiveMigration()
                .build()
                .also { AppRoomDatabase.instance = it }
        }
        return instance.dao()
    }
}
