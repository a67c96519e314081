/*
 * Copies old and new password from the Password model into the DTO unchanged.
 */
package de.quatadex.app.domain.clean.mappers

import de.quatadex.app.domain.clean.dto.PasswordDto
import de.quatadex.app.domain.models.refactor.Password

object MapperPasswordModelToPasswordDTO {
    fun map(from: Password): PasswordDto {
        return PasswordDto(oldPassword = from.oldPassword, newPassword = from.newPassword)
    }
}
