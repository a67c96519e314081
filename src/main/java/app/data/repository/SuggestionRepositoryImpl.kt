/*
 * Fetches search suggestions for a keyword and language on the IO dispatcher and maps each one
 * with a fixed products base URL.
 */
package app.data.repository

import api.SuggestionApi
import de.quatadex.app.domain.models.Suggestion
import de.quatadex.app.domain.models.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.SuggestionRepository

class SuggestionRepositoryImpl(
    private val suggestionApi: SuggestionApi
) : SuggestionRepository {
    override suspend fun getSuggestions(keyword: String, lang: String): List<Suggestion> =
        withContext(Dispatchers.IO) {
            // The API takes lang first and keyword second, the reverse of this method's parameter
            // order.
            suggestionApi.getSuggestions(
                lang,
                keyword
            ).map { it.map("https://autoparts.example/shop/products") }
        }

}
