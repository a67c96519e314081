/*
 * Supplies the Android default SharedPreferences of the application context to Koin, so every
 * consumer reading through this binding shares the same preferences file.
 */
package app.di3

import android.content.SharedPreferences
import android.preference.PreferenceManager
import mn.a_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

object SharedPreferencesDefinition : Function2<Scope, a_2, SharedPreferences> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(
            scope.androidApplication()
        )
    }
}
