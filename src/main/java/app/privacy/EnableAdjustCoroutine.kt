package app.privacy

import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import de.quatadex.app.features.account.privacy.PrivacyViewModel
import util.runEither

/**
 * The !enabled condition picks which use case runs first; both receive the same flag and ADJUST.
 */
suspend fun PrivacyViewModel.enableAdjust(enabled: Boolean) {
    (runEither(
        !enabled,
        { enableTrackerUseCase.execute(enabled, TrackerType.ADJUST) },
        { analyticsActivationUseCase.execute(enabled, TrackerType.ADJUST) }
    ))
}
