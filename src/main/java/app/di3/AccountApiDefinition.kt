/*
 * Koin definition that builds a CatalogApiV2 client from the unqualified Retrofit instance in the
 * calling scope.
 */
package app.di3

import api.CatalogApiV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val AccountApiDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    (it.get(
        Retrofit::class,
        null,
        null
    ) as Retrofit).create(
        CatalogApiV2::class.java
    )
}
