/*
 * Koin definition that creates a SettingsApi client from the unqualified Retrofit, registered as a
 * factory in AppModuleDefinition.
 */
package app.di3

import api.SettingsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val CheckoutApiDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    (it.get(
        Retrofit::class,
        null,
        null
    ) as Retrofit).create(
        SettingsApi::class.java
    )
}
