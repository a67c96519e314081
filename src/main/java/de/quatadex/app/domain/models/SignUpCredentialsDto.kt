/*
 * Holds the email and password pair submitted for sign-up.
 */
package de.quatadex.app.domain.models

data class SignUpCredentialsDto(
    val email: String,
    val password: String
)
