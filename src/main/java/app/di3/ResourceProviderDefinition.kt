package app.di3

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

/**
 * Reads strings through the Android context Koin was started with.
 */
val ResourceProviderDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    ResourceProvider(it.androidContext())
}
