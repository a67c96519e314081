package app.privacy

import de.quatadex.app.domain.models.refactor.tracking.TrackerType
import tracking2.TrackingChangeReporter
import tracking2.TrackingToggler

/** The privacy switches' calls (`execute`) on the tracking use cases. */
internal fun TrackingToggler.execute(enabled: Boolean, tracker: TrackerType) = setTrackingEnabled(enabled, tracker)

internal fun TrackingChangeReporter.execute(enabled: Boolean, tracker: TrackerType) = reportTrackingChange(enabled, tracker)
