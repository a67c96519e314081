/*
 * Builds a ContextHolder for Koin around the Android Application object of the scope, so it never
 * holds an Activity context.
 */
package app.di3

import app.usecases.ContextHolder
import mn.a_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

object ContextHolderDefinition : Function2<Scope, a_2, ContextHolder> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): ContextHolder {
        return ContextHolder(
            scope.androidApplication()
        )
    }
}
