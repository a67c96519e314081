package app.privacy

import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import de.quatadex.app.features.account.privacy.PrivacyViewModel
import util.runEither

/**
 * The !enabled condition picks which use case runs first; both receive the same flag and EXPONEA.
 */
suspend fun PrivacyViewModel.enableExponea(enabled: Boolean) {
    (runEither(
        !enabled,
        { enableTrackerUseCase.execute(enabled, TrackerType.EXPONEA) },
        { analyticsActivationUseCase.execute(enabled, TrackerType.EXPONEA) }
    ))
}
