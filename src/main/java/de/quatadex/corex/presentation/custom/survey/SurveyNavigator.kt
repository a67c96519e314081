package de.quatadex.corex.presentation.custom.survey

import app.viewaction.BaseView
import app.viewaction.BaseViewAction

/** The survey's view: it can ask the user to turn tracking on. */
interface TrackingActivationView : BaseView {
    fun requestTrackingActivation(onActivate: () -> Unit, onDismiss: () -> Unit)
}

/** Actions the survey's view model sends to its fragment. */
sealed class SurveyNavigator : BaseViewAction<TrackingActivationView>()
