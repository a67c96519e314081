/*
 * Runs the notification-consent tracking coroutine with the given enabled flag on the consent use
 * case's own dispatcher.
 */
package app.settings.listeners

import app.init.ConsentTrackingCoroutine
import de.quatadex.app.features.account.setting.notifications.NotificationsSettingsViewModel
import kotlinx.coroutines.withContext

class TrackPermissionChange(
    private val viewModel: NotificationsSettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val useCase = viewModel.trackConsentOfNotificationsUseCase
        // The caller suspends here until the tracking coroutine returns, whatever dispatcher it
        // was called from.
        withContext(useCase.dispatcher) {
            ConsentTrackingCoroutine(useCase, enabled)()
        }
    }
}
