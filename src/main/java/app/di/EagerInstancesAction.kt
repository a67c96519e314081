/*
 * Runs the instance registry's eager instance creation as a no-argument function.
 */
package app.di

internal class EagerInstancesAction(private val koin: Koin) : () -> Unit {
    override fun invoke() {
        koin.instanceRegistry.createEagerInstances()
    }
}
