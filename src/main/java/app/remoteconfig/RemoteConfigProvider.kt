/*
 * Provides module-internal access to one RemoteConfig passed in at construction.
 */
package app.remoteconfig

class RemoteConfigProvider(
    internal val remoteConfig: RemoteConfig
)
