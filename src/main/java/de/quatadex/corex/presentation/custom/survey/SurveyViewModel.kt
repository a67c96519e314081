/*
 * Holds the survey's UI state and handles a rating tap. It tints the chosen icon, and when
 * Firebase tracking is enabled it also logs the rating, records in preferences that a rating was
 * given and marks the survey as completed. All state lives in one SurveyUiState that is changed
 * through MutableStateFlow.update.
 */
package de.quatadex.corex.presentation.custom.survey

import androidx.lifecycle.viewModelScope
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.TrackerHolder
import settings.ConnectivityMonitor
import settings.setRatingClicked
import tracking2.TrackingStateReader
import tracking2.TrackingToggler
import de.quatadex.app.domain.models.refactor.tracking.TrackerType

class SurveyViewModel constructor(
    private val isTrackerEnabledUseCase: TrackingStateReader,
    private val enableTrackerUseCase: TrackingToggler,
    private val trackRalraVikRatingUseCase: TrackerHolder,
    private val setRatingClickStatusUseCase: ConnectivityMonitor
) : BaseViewModel<SurveyNavigator>() {

    private val _uiState = MutableStateFlow(SurveyUiState())
    val uiState: MutableStateFlow<SurveyUiState> = _uiState

    /**
     * Sets iconsSelected to the inverse of the flag, so with tracking enabled iconsSelected
     * becomes false and with it disabled it becomes true.
     */
    private fun setSubmitEnabled(show: Boolean) {
        _uiState.update {
            it.copy(
                iconsSelected = !show
            )
        }
    }

    private fun submitRating(rating: Rating) {
        val tracker = trackRalraVikRatingUseCase.trackerFireBase
        // The rating is sent 1-based: Rating.THREE has ordinal 2 and is logged as 3.
        val params = mapOf("Rating" to rating.ordinal + 1)
        // If the tracker is not ready, only the event is skipped; the preference and the completed
        // state below are still set.
        if (tracker.isReady()) {
            tracker.firebaseAnalytics.logEvent("product_crossSelling_rating", tracker.toBundle(params))
        }
        setRatingClickStatusUseCase.preferences.setRatingClicked(true)
        _uiState.update {
            it.copy(
                completed = true
            )
        }
    }

    fun onRatingSelected(rating: Rating) {
        viewModelScope.launch {
            // The steps run in order inside one coroutine. The tap is shown as a tint first, and
            // submission happens only with tracking enabled; with it disabled, nothing is stored
            // and completed stays unchanged.
            val isTrackerEnabled = isTrackerEnabledUseCase.isTrackingEnabled(TrackerType.FIREBASE)
            updateRatingAnswer(rating, true)
            setSubmitEnabled(isTrackerEnabled)
            if (isTrackerEnabled) {
                submitRating(rating)
            }
        }
    }

    private fun updateRatingAnswer(rating: Rating, isSelected: Boolean) {
        // Only the field of the tapped icon changes, so tints set by earlier taps stay as they
        // were.
        when (rating) {
            Rating.ONE -> _uiState.update { it.copy(firstIconTint = rating.toRatingValue(isSelected)) }
            Rating.TWO -> _uiState.update { it.copy(secondIconTint = rating.toRatingValue(isSelected)) }
            Rating.THREE -> _uiState.update { it.copy(thirdIconTint = rating.toRatingValue(isSelected)) }
            Rating.FOUR -> _uiState.update { it.copy(fourthIconTint = rating.toRatingValue(isSelected)) }
            Rating.FIVE -> _uiState.update { it.copy(fifthIconTint = rating.toRatingValue(isSelected)) }
        }
    }
}
