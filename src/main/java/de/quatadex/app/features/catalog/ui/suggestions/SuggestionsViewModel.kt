package de.quatadex.app.features.catalog.ui.suggestions

import androidx.lifecycle.g0_2
import androidx.lifecycle.viewModelScope
import app.common.ui.Resource
import app.common.ui.SingleLiveEvent
import de.quatadex.app.domain.models.Suggestion
import de.quatadex.app.presentation.base.BasePresenterViewModel
import errors.ErrorParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.CustomerRepository
import repository.SuggestionRepository
import app.usecases.suggestions.GetTargetLinkBySearchTermUseCase
import java.util.Timer
import java.util.TimerTask
import zh.p_2
import zh.s_2

class SuggestionsViewModel(
    private val suggestionsRepository: SuggestionRepository,
    private val userRepository: CustomerRepository,
    private val errorParser: ErrorParser,
    private val getTargetLinkBySearchTermUseCase: GetTargetLinkBySearchTermUseCase,
) : BasePresenterViewModel() {

    var suggestionsLiveData = g0_2<Resource<List<Suggestion>>>()
    private var debounceTimer: Timer? = null

    sealed class Event {
        data class NavigateWithSearchTerm(val term: String) : Event()
        data class NavigateWithTargetLink(val link: String) : Event()
    }

    private val mutableNavigationEvents = SingleLiveEvent<Event>()
    val navigationEvents: SingleLiveEvent<Event> = mutableNavigationEvents

    override fun e() {
        // Cancels a pending debounced lookup so none fires after this point.
        debounceTimer?.cancel()
        super.e()
    }

    /**
     * Each call replaces the previous pending lookup, so rapid typing produces at most one request
     * per 300 ms pause.
     */
    fun updateSuggestions(term: String) {
        // Debounce: only the last term entered within 300 ms triggers a lookup
        debounceTimer?.cancel()
        // A new Timer is created per call. Cancelling the old one drops its scheduled task before
        // it runs.
        debounceTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The task runs on the Timer thread. Launching in viewModelScope ties the
                    // lookup to the ViewModel's lifetime.
                    viewModelScope.launch {
                        // Any exception from the garage or suggestion lookup becomes a Failure
                        // instead of crashing.
                        runCatching {
                            // Terms shorter than two characters yield no suggestions
                            if (term.length < 2) {
                                suggestionsLiveData.k(Resource.Success(emptyList()))
                            } else {
                                // first() reads only the current garage value. With no selected
                                // car, a null carId is passed.
                                val selectedCar = p_2(s_2(userRepository.observeGarage()))
                                    .first().selectedCar
                                val products = suggestionsRepository.getSuggestions(term, selectedCar?.carId)
                                suggestionsLiveData.k(Resource.Success(products))
                            }
                        }.onFailure { throwable ->
                            suggestionsLiveData.k(Resource.Failure(errorParser.parse(throwable)))
                        }
                    }
                }
            }, 300L)
        }
        // Loading is set at once, so the result from the task 300 ms later always arrives after
        // it.
        suggestionsLiveData.k(Resource.Loading())
    }
}
