/*
 * Holds one refresh string in an immutable data class with value equality.
 */
package de.quatadex.app.domain.models

data class RefreshTokenDto(
    val refresh: String
)
