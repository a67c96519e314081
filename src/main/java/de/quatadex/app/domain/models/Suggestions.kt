package de.quatadex.app.domain.models

/**
 * baseUrl is prefixed only to a non-empty link; a null or empty link yields "".
 */
fun map(dto: SuggestionDto, baseUrl: String) =
    Suggestion(
        term = dto.term,
        targetLink = if (dto.targetLink?.isNotEmpty() == true) baseUrl + dto.targetLink else ""
    )
