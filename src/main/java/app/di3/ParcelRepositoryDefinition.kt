/*
 * Builds ParcelRepositoryImpl around whatever remote data source the scope resolves for its
 * remoteDataSource parameter.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.ParcelRepositoryImpl

object ParcelRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ParcelRepositoryImpl(
        remoteDataSource = scope.get(),
    )

}
