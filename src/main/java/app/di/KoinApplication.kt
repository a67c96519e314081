/*
 * Owns a `Koin` container and creates its eager instances, timing the work only when DEBUG logging
 * is enabled.
 */
package app.di

class KoinApplication {
    val koin: Koin = Koin()
    /**
     * Read by `LoadModulesAction`; the default `true` lets later modules replace existing
     * mappings.
     */
    internal var allowOverride: Boolean = true

    fun createEagerInstances() {
        with(koin) {
            logger.debug("create eager instances ...")
            if (logger.doCreate(Level.DEBUG)) {
                // `measureDuration` runs the action, and `.second` is taken as the elapsed
                // milliseconds.
                val time = measureDuration(EagerInstancesAction(this)).second
                logger.info("eager instances created in $time ms")
            } else {
                instanceRegistry.createEagerInstances()
            }
        }
    }
}
