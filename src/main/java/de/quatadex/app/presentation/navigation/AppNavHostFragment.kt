/*
 * A NavHostFragment that can take its navigation graph and start destination from its arguments,
 * with onCreate wrapped in TraceMachine tracing calls. When app:graphId is positive, the graph is
 * inflated and set on the nav controller, with the start destination replaced if one is given.
 * Otherwise the base class setup is left as it is.
 */
package de.quatadex.app.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.pagetype.ScreenCallbacks

@Instrumented
class AppNavHostFragment : NavHostFragment(), TraceFieldInterface, ScreenCallbacks {

    companion object {}

    override fun _nr_setTrace(trace: Trace) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("AppNavHostFragment")
        try {
            TraceMachine.enterMethod(null, "AppNavHostFragment#onCreate", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "AppNavHostFragment#onCreate", null)
        }

        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for an absent key, so a missing graph id or start destination
        // fails the positive checks below and is ignored.
        arguments?.let { args ->
            val graphId = args.getInt("app:graphId")
            val startDestination = args.getInt("app:startDestination")
            if (graphId > 0) {
                navController.setGraph(navController.navInflater.inflate(
                    graphId
                ).also {
                    if (startDestination > 0) {
                        it.setStartDestination(startDestination)
                    }
                }, null)
            }
        }
        TraceMachine.exitMethod()
    }

    override fun onShow() {}

    override fun onHide() {}

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
