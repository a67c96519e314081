/*
 * Holds an error code and message, either of which may be missing.
 */
package de.quatadex.app.domain.models

data class ApiErrorResponse(
    val code: Int?,
    val message: String?
)
