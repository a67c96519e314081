/*
 * Three update states: mandatory with an optional deadline, normal, or none.
 */
package de.quatadex.app.domain.models

sealed class UpdateInfo {
    data class Mandatory(
        val forcedUntil: String?,
        val updateMessage: String,
        val updateUrl: String
    ) : UpdateInfo()

    data class Normal(
        val updateMessage: String,
        val updateUrl: String
    ) : UpdateInfo()

    object None : UpdateInfo()
}
