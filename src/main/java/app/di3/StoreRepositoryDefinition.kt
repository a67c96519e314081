/*
 * Builds StoreRepositoryImpl for Koin, resolving the stores API, the preference data source and
 * the shared Moshi instance from the scope.
 */
package app.di3

import app.data.repository.StoreRepositoryImpl
import mn.a_2
import org.koin.core.scope.Scope

object StoreRepositoryDefinition : Function2<Scope, a_2, StoreRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): StoreRepositoryImpl {
        return StoreRepositoryImpl(
            storesApi = scope.get(),
            prefData = scope.get(),
            moshi = scope.get()
        )
    }
}
