/*
 * Nested immutable data classes hold an app-settings payload: the client Android version with an
 * optional update notice, the server's latest and current versions, and the user's available car
 * identification methods. All three top-level sections are internal and nullable, so callers must
 * check each for null before reading deeper.
 */
package de.quatadex.app.domain.models

data class AppSettingsDto(
    internal val client: ClientDto?,
    internal val server: ServerDto?,
    internal val user: UserDto?
) {
    data class ClientDto(
        val android: PlatformDto
    ) {
        data class PlatformDto(
            val version: String,
            val update: UpdateDto?
        ) {
            data class UpdateDto(
                val forcedUntil: String?,
                val message: String,
                val updateUrl: String
            )
        }
    }

    data class ServerDto(
        val latestVersion: String,
        val currentVersion: String
    )

    data class UserDto(
        val availableCarIdentMethods: List<CarIdentMethodDto>
    ) {
        data class CarIdentMethodDto(
            val type: String,
            val userInfo: UserInfoDto?
        ) {
            data class UserInfoDto(
                val title: String,
                val description: String,
                val imageUrl: String
            )
        }
    }
}
