/*
 * Holds the container's instance and scope registries and fills them. `loadModules` first flattens
 * a module list and its included modules into one ordered set. It then copies each module's
 * mappings, eager instances and scope qualifiers into the registries. `createScope` registers a
 * scope under a unique id and links it to the root scope. Modules must be loaded before lookups
 * through the registries can find their mappings.
 */
package app.di

class Koin {
    val scopeRegistry: ScopeRegistry = ScopeRegistry(this)
    internal val instanceRegistry: InstanceRegistry = InstanceRegistry(this)
    var logger: Logger = EmptyLogger()

    fun createScope(scopeId: ScopeID, qualifier: Qualifier, source: Any?): Scope {
        logger.log { "|- create scope - id:'$scopeId' q:$qualifier" }
        val registry = scopeRegistry
        // Unknown scope qualifiers are registered on the fly
        if (!registry.scopeDefinitions.contains(qualifier)) {
            registry.koin.logger.debug("Warning: Scope '$qualifier' not defined. Creating it")
            registry.scopeDefinitions.add(qualifier)
        }
        if (registry.scopes.containsKey(scopeId)) {
            throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
        }
        // Only a non-null `source` is stored, so passing null keeps whatever default the new
        // `Scope` has.
        val scope = Scope(qualifier, scopeId, false, registry.koin)
        if (source != null) {
            scope.source = source
        }
        scope.linkTo(registry.rootScope)
        registry.scopes[scopeId] = scope
        return scope
    }

    fun loadModules(modules: List<Module>, allowOverride: Boolean) {
        // Flatten the module tree, included modules first
        var flattenedModules: Set<Module> = emptySet()
        var remaining = modules
        while (remaining.isNotEmpty()) {
            val head = remaining.firstOrNull() ?: error("Flatten - No head element in list")
            remaining = remaining.subList(1, remaining.size)
            if (head.includedModules.isEmpty()) {
                flattenedModules = flattenedModules + head
            } else {
                // The included modules are put in front of the rest of the queue so they are
                // visited right after their parent.
                remaining = head.includedModules + remaining
                flattenedModules = flattenedModules + head
            }
        }

        val registry = instanceRegistry
        for (module in flattenedModules) {
            for ((mapping, factory) in module.mappings) {
                if (registry.instances.containsKey(mapping)) {
                    // `overrideError` is only reached when `allowOverride` is false and the
                    // mapping already exists.
                    if (!allowOverride) {
                        overrideError(factory, mapping)
                    }
                    registry.koin.logger.debug("Override Mapping '$mapping' with ${factory.beanDefinition}")
                }
                // The add-mapping message is built only when DEBUG output is enabled, but it is
                // written at info level.
                if (registry.koin.logger.doCreate(Level.DEBUG)) {
                    registry.koin.logger.info("add mapping '$mapping' for ${factory.beanDefinition}")
                }
                registry.instances[mapping] = factory
            }
            registry.eagerInstances.addAll(module.eagerInstances)
        }

        val scopes = scopeRegistry
        // Scope qualifiers are merged only after every module's mappings and eager instances are
        // in place.
        for (module in flattenedModules) {
            scopes.scopeDefinitions.addAll(module.scopes)
        }
    }

    fun getScope(scopeId: String): Scope {
        return scopeRegistry.getScope(scopeId)
    }
}
