package app.view

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Mirrors the start and end of a ViewPager2 fake drag around a ValueAnimator.
 */
class FakeDragAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Does nothing while a drag is already in progress, so its state is kept.
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Ends the drag with the velocity of the animation; without velocity the pager snaps to
        // the nearest page.
        pager.endFakeDrag()
    }

    /**
     * Cancelling leaves the drag state as onAnimationStart set it.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
