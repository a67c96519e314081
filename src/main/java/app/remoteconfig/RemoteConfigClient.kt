/*
 * Holds a RemoteConfig that only code inside this module can reach.
 */
package app.remoteconfig

class RemoteConfigClient(
    internal val remoteConfig: RemoteConfig
)
