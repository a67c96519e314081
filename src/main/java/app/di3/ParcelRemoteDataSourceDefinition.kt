/*
 * Builds the parcel remote data source from an API client and an error parser, both resolved from
 * the scope by parameter type.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.ParcelRemoteDataSourceImpl

object ParcelRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ParcelRemoteDataSourceImpl(
        api = scope.get(),
        errorParser = scope.get(),
    )

}
