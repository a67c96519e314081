/*
 * Callback for the suggestion a user picks from the list.
 */
package app.search.suggestions

import de.quatadex.app.domain.models.Suggestion

interface SuggestionClickListener {
    fun onSuggestionSelected(suggestion: Suggestion)
}
