/*
 * Pairs a new email address with a password for an email change.
 */
package de.quatadex.app.domain.models

data class ChangeEmailCredentialsDto(
    val newEmail: String,
    val password: String
)
