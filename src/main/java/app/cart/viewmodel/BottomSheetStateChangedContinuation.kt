package app.cart.viewmodel

import app.analytics.AnalyticsEvent
import app.analytics.TrackingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.quatadex.app.features.cart.cart.CartViewModel

/**
 * Continuation for [CartViewModel.onBottomSheetStateChanged].
 *
 * Only emits an analytics event when the new state is STATE_EXPANDED or
 * STATE_COLLAPSED. Both states track CART_SUMMARY_EXPANDED. All other states
 * are silently ignored (the `else -> Unit` branch in the `when`).
 */
@Suppress("unused")
internal fun bottomSheetStateChangedContinuation(
    viewModel: CartViewModel,
    newState: Int,
) {
    // Only the two resting states report, and both send CART_SUMMARY_EXPANDED. Transient states
    // such as dragging and settling fall to the else branch, so they never track.
    when (newState) {
        BottomSheetBehavior.STATE_EXPANDED,
        BottomSheetBehavior.STATE_COLLAPSED,
        -> viewModel.trackCartItemEventsUseCase.trackerFirebase.setTracker(
            TrackingEvent(AnalyticsEvent.CART_SUMMARY_EXPANDED, null, null, null)
        )
        else -> Unit
    }
}
