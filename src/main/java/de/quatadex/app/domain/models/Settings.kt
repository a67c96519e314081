/*
 * Maps the app settings DTO tree into the AppSettings domain model, copying each field one-to-one
 * through nested let blocks. Optional sections stay null when they are absent: a missing client or
 * user block gives null clientSettings or userSettings, and a missing update or userInfo stays
 * null inside its parent.
 */
package de.quatadex.app.domain.models

fun AppSettingsDto.toDomainSettings(): AppSettings {
    // android is reached with a plain let rather than ?.let, so a Platform is always built
    // whenever client is present.
    return AppSettings(
        clientSettings = client?.let { clientDto ->
            AppSettings.ClientSettings(
                android = clientDto.android.let { clientPlatformDto ->
                    AppSettings.ClientSettings.Platform(
                        version = clientPlatformDto.version,
                        update = clientPlatformDto.update?.let { clientPlatformUpdateDto ->
                            AppSettings.ClientSettings.Platform.Update(
                                forcedUntil = clientPlatformUpdateDto.forcedUntil,
                                message = clientPlatformUpdateDto.message,
                                updateUrl = clientPlatformUpdateDto.updateUrl
                            )
                        }
                    )
                }
            )
        },
        userSettings = user?.let { userDto ->
            AppSettings.UserSettings(
                availableCarIdentMethods = userDto.availableCarIdentMethods.map {
                    // Maps each ident method one-to-one, so the order and count carry over, and an
                    // empty list stays empty.
                    AppSettings.UserSettings.CarIdentMethod(
                        type = it.type,
                        userInfo = it.userInfo?.let { userInfoDto ->
                            AppSettings.UserSettings.CarIdentMethod.UserInfo(
                                title = userInfoDto.title,
                                description = userInfoDto.description,
                                imageUrl = userInfoDto.imageUrl
                            )
                        }
                    )
                }
            )
        }
    )
}
