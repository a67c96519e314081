package app.di3

import com.facebook.appevents.AppEventsLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Facebook event logger FacebookTracker injects, created for the application context.
 */
val AppEventsLoggerDefinition = { it: Scope, parametersHolder: ParametersHolder ->
    AppEventsLogger.newLogger(it.androidContext())
}
