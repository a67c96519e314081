package app.view

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Drags the pager by the distance the animator moved since the last frame; [previousValue] keeps
 * the value of that frame.
 */
class ScrollUpdateListener(
    private val previousValue: Ref.IntRef,
    private val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue.element).toFloat()
        // A positive offset moves towards the next page, so the drag goes the other way.
        pager.fakeDragBy(-currentPxToDrag)
        previousValue.element = currentValue
    }
}
