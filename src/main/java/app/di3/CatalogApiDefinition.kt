/*
 * Koin definition that turns the unqualified Retrofit single into a PriceApi client through
 * Retrofit.create.
 */
package app.di3

import api.PriceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val CatalogApiDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    (it.get(
        Retrofit::class,
        null,
        null
    ) as Retrofit).create(
        PriceApi::class.java
    )
}
