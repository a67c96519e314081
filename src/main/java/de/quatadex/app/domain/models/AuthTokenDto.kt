/*
 * Holds a token pair, with the refresh token stored under the name refresh.
 */
package de.quatadex.app.domain.models

data class AuthTokenDto(
    val token: String,
    val refresh: String,
)
