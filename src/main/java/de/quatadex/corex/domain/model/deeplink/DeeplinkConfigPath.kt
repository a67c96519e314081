/*
 * Pairs a mobile path with the web path it corresponds to.
 */
package de.quatadex.corex.domain.model.deeplink

data class DeeplinkConfigPath(
    val mobilePath: String,
    val webPath: String
)
