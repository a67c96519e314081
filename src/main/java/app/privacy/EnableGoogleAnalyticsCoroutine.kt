package app.privacy

import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import de.quatadex.app.features.account.privacy.PrivacyViewModel
import util.runEither

/**
 * The Google Analytics switch is applied as TrackerType.FIREBASE; !enabled picks which use case
 * runs first.
 */
suspend fun PrivacyViewModel.enableGoogleAnalytics(enabled: Boolean) {
    (runEither(
        !enabled,
        { enableTrackerUseCase.execute(enabled, TrackerType.FIREBASE) },
        { analyticsActivationUseCase.execute(enabled, TrackerType.FIREBASE) }
    ))
}
