package app.cart.viewmodel

import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.quatadex.app.features.cart.cart.CartViewModel

/**
 * Continuation for [CartViewModel.onBottomSheetStateChanged].
 *
 * Only emits an analytics event when the new state is STATE_EXPANDED or
 * STATE_COLLAPSED, as CART_SUMMARY_EXPANDED or CART_SUMMARY_COLLAPSED. All other states
 * are silently ignored (the `else -> Unit` branch in the `when`).
 */
internal fun bottomSheetStateChangedContinuation(
    viewModel: CartViewModel,
    newState: Int,
) {
    // Only the two resting states report, each with its own event. Transient states such as
    // dragging and settling fall to the else branch, so they never track.
    when (newState) {
        BottomSheetBehavior.STATE_EXPANDED -> viewModel.trackCartBottomSheetState.trackerFirebase.setTracker(
            TrackingEvent(AnalyticsEvent.CART_SUMMARY_EXPANDED, null, null, null)
        )
        BottomSheetBehavior.STATE_COLLAPSED -> viewModel.trackCartBottomSheetState.trackerFirebase.setTracker(
            TrackingEvent(AnalyticsEvent.CART_SUMMARY_COLLAPSED, null, null, null)
        )
        else -> Unit
    }
}
