/*
 * Holds an access token together with its paired refresh token.
 */
package de.quatadex.app.domain.models

data class AuthToken(
    val token: String,
    val refreshToken: String,
)
