/*
 * Loads the given modules into the application's container as a no-argument function.
 */
package app.di

internal class LoadModulesAction(
    private val application: KoinApplication,
    private val modules: List<Module>
) : () -> Unit {
    override fun invoke() {
        // Reads the application's `allowOverride` at call time, not at construction.
        application.koin.loadModules(modules, allowOverride = application.allowOverride)
    }

}
