/*
 * Passes the Facebook switch straight to enableTrackerUseCase; unlike the other trackers here,
 * analyticsActivationUseCase is not called.
 */
package app.privacy

import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import de.quatadex.app.features.account.privacy.PrivacyViewModel

suspend fun PrivacyViewModel.enableFacebook(enabled: Boolean) {
    (enableTrackerUseCase.execute(enabled, TrackerType.FACEBOOK))
}
