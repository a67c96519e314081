package app.di3

import app.wishlist2.WishListDao
import de.quatadex.app.data.local.AppRoomDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The shared Room database. Resolving WishListDao runs AppDatabaseDefinition, which builds the
 * database on first use and keeps it in AppRoomDatabase.instance.
 */
val AppRoomDatabaseDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    it.get<WishListDao>()
    checkNotNull(AppRoomDatabase.instance)
}
