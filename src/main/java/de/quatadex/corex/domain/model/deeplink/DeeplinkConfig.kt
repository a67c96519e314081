/*
 * Holds a host, a schema and deeplink path pairs, all empty by default.
 */
package de.quatadex.corex.domain.model.deeplink

data class DeeplinkConfig(
    val host: String = "",
    val schema: String = "",
    val deeplinks: List<DeeplinkConfigPath> = emptyList()
)
