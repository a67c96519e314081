/*
 * Search suggestion term plus a full target link, possibly empty.
 */
package de.quatadex.app.domain.models

data class Suggestion(
    val term: String,
    val targetLink: String
)
