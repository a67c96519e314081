/*
 * Holds a single-use event that the chooser fires once an environment has been selected.
 */
package de.quatadex.app.presentation.ui.environments

import androidx.lifecycle.ViewModel

import app.common.ui.SingleLiveEvent

class EnvironmentChooserSharedViewModel constructor() : ViewModel() {

    val events: SingleLiveEvent<Unit> = SingleLiveEvent()

}
