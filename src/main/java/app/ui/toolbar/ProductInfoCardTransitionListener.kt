/*
 * Reports a product info card's expand state each time a MotionLayout transition completes; the
 * start, change and trigger callbacks do nothing.
 */
package app.ui.toolbar

import androidx.constraintlayout.motion.widget.MotionLayout
import com.exponea.sdk.R
import de.quatadex.app.presentation.ui.custom.ProductInfoCard

class ProductInfoCardTransitionListener(
    private val card: ProductInfoCard
) : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        card.expandStateListener?.onExpandStateChanged(
            when (currentId) {
                // Only a completion at R.id.end reports EXPANDED, and every other id, including
                // the start state, reports COLLAPSED. If the card has no listener, nothing is
                // reported.
                R.id.end -> ProductInfoCard.ExpandState.EXPANDED
                else -> ProductInfoCard.ExpandState.COLLAPSED
            }
        )
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

    }
}
