/*
 * Contract for suspending suggestion lookups by query text and language code.
 */
package repository

import de.quatadex.app.domain.models.Suggestion

interface SuggestionRepository {

    suspend fun getSuggestions(
        query: String,
        langCode: String
    ): List<Suggestion>
}
