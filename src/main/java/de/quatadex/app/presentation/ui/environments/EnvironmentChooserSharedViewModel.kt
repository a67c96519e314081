package de.quatadex.app.presentation.ui.environments

import de.quatadex.app.presentation.base.BasePresenterViewModel

import app.common.ui.SingleLiveEvent

class EnvironmentChooserSharedViewModel constructor() : BasePresenterViewModel() {

    /**
     * Carries no payload. It is obtained through sharedViewModel, so other fragments can share the
     * same instance.
     */
    val events: SingleLiveEvent<Unit> = SingleLiveEvent()

}
