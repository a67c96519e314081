package app.listeners

import app.init.ConsentTrackingCoroutine
import de.quatadex.app.MainActivityViewModel
import safecall.safeApiCall

class NotificationsEnabledSetter(
    private val viewModel: MainActivityViewModel,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        val useCase = viewModel.trackConsentOfNotificationsUseCase
        // Consent tracking runs through safeApiCall on the use case's own dispatcher.
        safeApiCall(useCase.dispatcher, ConsentTrackingCoroutine(useCase, enabled, null))
    }
}
