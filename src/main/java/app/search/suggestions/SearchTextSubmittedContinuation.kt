/*
 * Handles a submitted search by asking the use case for a target link for the text. A non-empty
 * link emits NavigateWithTargetLink; an empty one falls back to NavigateWithSearchTerm with the
 * raw search text.
 */
package app.search.suggestions

import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel
import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel.Event.NavigateWithSearchTerm
import de.quatadex.app.features.catalog.ui.suggestions.SuggestionsViewModel.Event.NavigateWithTargetLink

suspend fun SuggestionsViewModel.searchTextSubmitted(
    searchText: String
) {
    val targetLink = getTargetLinkBySearchTermUseCase.execute(searchText)
    when {
        targetLink.isNotEmpty() ->
            mutableNavigationEvents.value = NavigateWithTargetLink(targetLink)
        else ->
            mutableNavigationEvents.value = NavigateWithSearchTerm(searchText)
    }
}
