/*
 * Builds a Suggestion, prefixing non-empty links with baseUrl, otherwise using "".
 */
package de.quatadex.app.domain.models

fun SuggestionDto.map(baseUrl: String) =
    Suggestion(
        term = term,
        targetLink = if (targetLink?.isNotEmpty() == true) baseUrl + targetLink else ""
    )
