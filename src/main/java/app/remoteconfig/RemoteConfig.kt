/*
 * Remote key-value configuration: fetch refreshes it and getBoolean reads a flag.
 */
package app.remoteconfig

interface RemoteConfig {
    fun fetch()
    fun getBoolean(key: String): Boolean
}
