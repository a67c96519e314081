/*
 * Groups a named list of endpoint strings with one BaseUrlType.
 */
package de.quatadex.app.domain.models

data class ResourceGroup(
    val name: String,
    val endpoints: List<String>,
    val baseUrlType: BaseUrlType
)
