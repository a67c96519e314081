package app.listeners

import app.init.ConsentTrackingCoroutine
import de.quatadex.app.MainActivityViewModel

class NotificationsEnabledSetter(
    private val viewModel: MainActivityViewModel,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        val useCase = viewModel.trackConsentOfNotificationsUseCase
        // A failure of the consent tracking is dropped, as the call is only a report.
        runCatching { ConsentTrackingCoroutine(useCase, enabled)() }
    }
}
