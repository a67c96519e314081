package de.quatadex.app.features.catalog.ui.suggestions

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.Resource
import app.listeners.MainView
import app.search.suggestions.SearchToolbarQueryListener
import app.search.suggestions.SuggestionsAdapter
import de.quatadex.app.R
import de.quatadex.app.domain.models.Suggestion
import de.quatadex.app.presentation.ui.errors.AppErrorView

/**
 * A submitted search opens its target link when the server has one for the term, else the
 * product list for the term.
 */
internal fun SearchFragment.handleNavigationEvent(event: SuggestionsViewModel.Event?) {
    when (event) {
        is SuggestionsViewModel.Event.NavigateWithTargetLink -> (requireActivity() as? MainView)?.navigateTo(event.link)
        is SuggestionsViewModel.Event.NavigateWithSearchTerm -> navigateToProductList(event.term, false)
        null -> Unit
    }
}

/**
 * Shows the result of a suggestion lookup (as FragmentObserver kind 2 does for this screen): the
 * rows with the typed text highlighted, or the error view whose retry looks up again.
 */
internal fun SuggestionsAdapter.submitList(resource: Resource<List<Suggestion>>?) {
    val fragment = callback as SearchFragment
    val list = fragment.requireView().findViewById<RecyclerView>(R.id.suggestions_recyclerview)
    val errorView = fragment.requireView().findViewById<AppErrorView>(R.id.suggestions_error)
    when (resource) {
        is Resource.Success -> {
            list.isVisible = true
            errorView.isVisible = false
            searchText = fragment.searchText
            suggestions = resource.data
        }
        is Resource.Failure -> {
            list.isVisible = false
            errorView.showThrowable(resource.error)
            errorView.trackErrorPage(fragment.requireActivity())
            errorView.binding.button.setOnClickListener(SearchToolbarQueryListener(fragment)::invoke)
        }
        else -> errorView.isVisible = false
    }
}
