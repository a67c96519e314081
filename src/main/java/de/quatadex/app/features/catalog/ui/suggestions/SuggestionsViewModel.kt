/*
 * Turns typed search terms into suggestion results and passes search submissions on to coroutine
 * work. Each updateSuggestions call marks the list Loading at once. A fresh Timer then waits 300
 * ms before it launches a lookup in viewModelScope. A newer call cancels both the pending timer
 * and any running lookup, so only the latest term posts a result. Results and errors reach
 * observers through suggestionsLiveData, and navigation targets go out through navigationEvents.
 */
package de.quatadex.app.features.catalog.ui.suggestions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.Resource
import app.common.ui.SingleLiveEvent
import de.quatadex.app.domain.models.Suggestion
import de.quatadex.app.presentation.base.BasePresenterViewModel
import errors.ErrorParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import repository.CustomerRepository
import repository.SuggestionRepository
import app.usecases.suggestions.GetTargetLinkBySearchTermUseCase
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.rx2.asFlow
import app.search.suggestions.searchTextSubmitted

class SuggestionsViewModel(
    private val suggestionsRepository: SuggestionRepository,
    private val userRepository: CustomerRepository,
    private val errorParser: ErrorParser,
    internal val getTargetLinkBySearchTermUseCase: GetTargetLinkBySearchTermUseCase,
) : BasePresenterViewModel<Any>() {

    var suggestionsLiveData = MutableLiveData<Resource<List<Suggestion>>>()
    /**
     * A new Timer replaces this one on every updateSuggestions call. Its task runs on the Timer's
     * own thread, which is why results are posted rather than set.
     */
    private var debounceTimer: Timer? = null
    /**
     * The timer thread writes this job and the caller's thread cancels it, so it is volatile to
     * let both sides see the latest job.
     */
    @Volatile
    private var lookupJob: Job? = null

    sealed class Event {
        data class NavigateWithSearchTerm(val term: String) : Event()
        data class NavigateWithTargetLink(val link: String) : Event()
    }

    internal val mutableNavigationEvents = SingleLiveEvent<Event>()
    val navigationEvents: SingleLiveEvent<Event> = mutableNavigationEvents

    /**
     * Stops a pending timer; lookups already launched end with viewModelScope when the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        debounceTimer?.cancel()
        super.onCleared()
    }

    fun submitSearchText(searchText: String) {
        viewModelScope.launch { searchTextSubmitted(searchText) }
    }

    fun updateSuggestions(term: String) {
        // Debounce: only the last term entered within 300 ms triggers a lookup
        debounceTimer?.cancel()
        // Cancelling here as well keeps a slow lookup for an earlier term from posting after the
        // user typed again, such as a result for "br" arriving after "bre" was entered.
        lookupJob?.cancel()
        debounceTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    lookupJob?.cancel()
                    lookupJob = viewModelScope.launch {
                        // Any exception from the suggestion lookup, other than cancellation,
                        // becomes a Failure instead of crashing.
                        runCatching {
                            // Terms shorter than two characters yield no suggestions
                            if (term.length < 2) {
                                suggestionsLiveData.postValue(Resource.Success(emptyList()))
                            } else {
                                // Suggestions come in the device language, the one the user agent names.
                                val products = suggestionsRepository.getSuggestions(term, Locale.getDefault().language)
                                // The isActive check drops the result of a lookup that was
                                // cancelled while the repository call was returning.
                                if (isActive) suggestionsLiveData.postValue(Resource.Success(products))
                            }
                        }.onFailure { throwable ->
                            if (throwable !is CancellationException && isActive) {
                                suggestionsLiveData.postValue(Resource.Failure(errorParser.parse(throwable)))
                            }
                        }
                    }
                }
            }, 300L)
        }
        // Set synchronously, so observers see Loading before any result that this call's lookup
        // posts.
        suggestionsLiveData.value = Resource.Loading()
    }
}
