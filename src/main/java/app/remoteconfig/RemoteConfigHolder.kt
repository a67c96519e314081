/*
 * Keeps a RemoteConfig reference exposed through a property visible only within the module.
 */
package app.remoteconfig

class RemoteConfigHolder(
    internal val remoteConfig: RemoteConfig
)
