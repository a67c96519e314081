/*
 * Creates the CrashErrorReporter backed by Crashlytics from the default FirebaseApp, which must
 * already be initialised or getInstance throws. requireNonNull turns an absent component into a
 * NullPointerException carrying its message.
 */
package di

import app.common.ui.GarageActions
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.errorreporting.CrashErrorReporter
import java.util.Objects
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CrashReporterDefinition : (Scope, ParametersHolder) -> CrashErrorReporter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CrashErrorReporter {
        // select() runs on the resolved GarageActions each time this factory is invoked, before
        // Firebase is touched.
        scope.get<GarageActions>(null, null).select()
        // Crashlytics is taken from the default Firebase app's components
        return CrashErrorReporter(
            Objects.requireNonNull(
                FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java),
                "FirebaseCrashlytics component is not present."
            )
        )
    }
}
