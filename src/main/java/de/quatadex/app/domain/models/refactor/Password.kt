/*
 * Pairs an old and a new password string in one immutable holder.
 */
package de.quatadex.app.domain.models.refactor

data class Password(
    val oldPassword: String,
    val newPassword: String
)
