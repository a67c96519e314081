/*
 * Keeps the privacy screen's tracker switches in a StateFlow built by asking the state reader
 * about four tracker types. Each toggle function launches a coroutine that calls the matching
 * enable function. Once that call returns, the coroutine replaces the whole state with a fresh
 * read of all four flags.
 */
package de.quatadex.app.features.account.privacy

import app.privacy.PrivacyUiState
import app.privacy.enableAdjust
import app.privacy.enableExponea
import app.privacy.enableFacebook
import app.privacy.enableGoogleAnalytics
import app.viewaction.BaseView
import app.viewaction.BaseViewAction
import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import de.quatadex.corex.presentation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tracking2.TrackingChangeReporter
import tracking2.TrackingStateReader
import tracking2.TrackingToggler

/**
 * State of the privacy screen's four tracker switches (Google Analytics, Adjust, Exponea,
 * Facebook). A toggle switches the tracker, reports the change and reads the state again.
 */
class PrivacyViewModel(
    private val isTrackerEnabledUseCase: TrackingStateReader,
    val enableTrackerUseCase: TrackingToggler,
    val analyticsActivationUseCase: TrackingChangeReporter,
) : BaseViewModel<BaseViewAction<out BaseView>>() {

    /**
     * Filled from the reader as the view model is built, so the switches show the stored state
     * before any toggle.
     */
    private val mutableUiState = MutableStateFlow(readUiState())

    /** Read by PrivacySettingsBinding as a field. */
    @JvmField
    val uiState: StateFlow<PrivacyUiState> = mutableUiState

    /**
     * Each flag comes straight from the reader; isGoogleAnalyticsEnabled is read from
     * TrackerType.FIREBASE.
     */
    private fun readUiState() = PrivacyUiState(
        isGoogleAnalyticsEnabled = isTrackerEnabledUseCase.isTrackingEnabled(TrackerType.FIREBASE),
        isAdjustEnabled = isTrackerEnabledUseCase.isTrackingEnabled(TrackerType.ADJUST),
        isExponeaEnabled = isTrackerEnabledUseCase.isTrackingEnabled(TrackerType.EXPONEA),
        isFacebookEnabled = isTrackerEnabledUseCase.isTrackingEnabled(TrackerType.FACEBOOK)
    )

    fun toggleGoogleAnalytics(enabled: Boolean) {
        launch {
            enableGoogleAnalytics(enabled)
            // The state is reread rather than set to enabled. The switch therefore shows what the
            // reader reports after the change, even if that differs from the request.
            mutableUiState.value = readUiState()
        }
    }

    fun toggleAdjust(enabled: Boolean) {
        launch {
            enableAdjust(enabled)
            mutableUiState.value = readUiState()
        }
    }

    fun toggleExponea(enabled: Boolean) {
        launch {
            enableExponea(enabled)
            mutableUiState.value = readUiState()
        }
    }

    fun toggleFacebook(enabled: Boolean) {
        launch {
            enableFacebook(enabled)
            mutableUiState.value = readUiState()
        }
    }
}
