/*
 * Carries the email and password pair used for login.
 */
package de.quatadex.app.domain.models

data class LoginCredentialsDto(
    val email: String,
    val password: String
)
