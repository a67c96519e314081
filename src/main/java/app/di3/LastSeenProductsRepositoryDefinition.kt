/*
 * Builds EnvironmentsRepositoryImpl from the application Context, UserPreferences and Moshi.
 * androidContext() works only if a context was given to Koin at startup, and throws otherwise.
 */
package app.di3

import app.data.repository.EnvironmentsRepositoryImpl
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserPreferences

val LastSeenProductsRepositoryDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    EnvironmentsRepositoryImpl(
        appContext = it.androidContext(),
        prefData = it.get(UserPreferences::class, null, null) as UserPreferences,
        moshi = it.get(Moshi::class, null, null) as Moshi
    )
}
