package main

/** Main screen's back handling: [onRetry] runs for every back press. */
interface DefaultAuthFlowCallbacks {
    fun onRetry()
}
