/*
 * Pairs the old and new password, and unlike the other DTOs has no @Json names or Serializable.
 */
package de.quatadex.app.domain.clean.dto

data class PasswordDto(
    val oldPassword: String?,
    val newPassword: String?
)
