package app.view

import android.animation.Animator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import androidx.viewpager2.widget.ViewPager2

/**
 * Mirrors the start and end of a ViewPager2 fake drag around a ValueAnimator, updating the pager's
 * internal drag state.
 */
class FakeDragAnimatorListener(private val pager: ViewPager2) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val controller = pager.D
        // Skips setup while a drag is already in progress, so its state is kept.
        if (controller.scrollEventAdapter.f != ViewPager2.SCROLL_STATE_DRAGGING) {
            controller.dragX = 0
            controller.dragY = 0
            controller.fakeDragTime = SystemClock.uptimeMillis()

            // The tracker is created once and reused; clear() drops samples from an earlier drag.
            if (controller.velocityTracker == null) {
                controller.velocityTracker = VelocityTracker.obtain()
                controller.maximumVelocity = ViewConfiguration.get(controller.pager.context).scaledMaximumFlingVelocity
            } else {
                controller.velocityTracker!!.clear()
            }

            val scrollEventAdapter = controller.scrollEventAdapter
            scrollEventAdapter.e = 4
            scrollEventAdapter.g(true)

            if (!controller.scrollEventAdapter.e()) {
                // Cancel any inflight scroll
                controller.recyclerView.stopScroll()
            }

            val time = controller.fakeDragTime
            // A synthetic ACTION_DOWN at the drag start time seeds the tracker; it is recycled
            // after being recorded.
            val ev = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 0f, 0)

            controller.velocityTracker?.addMovement(ev)
            ev.recycle()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val controller = pager.D

        val scrollEventAdapter = controller.scrollEventAdapter
        if (scrollEventAdapter.m) {
            if (scrollEventAdapter.f != ViewPager2.SCROLL_STATE_DRAGGING || scrollEventAdapter.m) {
                scrollEventAdapter.m = false
                scrollEventAdapter.h()
                scrollEventAdapter.g.let {
                    if (it.c == 0) {
                        if (it.a != scrollEventAdapter.h) {
                            scrollEventAdapter.c(it.a)
                        }

                        scrollEventAdapter.d(ViewPager2.SCROLL_STATE_IDLE)
                        scrollEventAdapter.f()
                    } else {
                        scrollEventAdapter.d(ViewPager2.SCROLL_STATE_SETTLING)
                    }
                }
            }

            // Assumes onAnimationStart has already created the tracker.
            val velocityTracker = controller.velocityTracker!!
            // Units of 1000 give pixels per second, capped at the system maximum fling velocity.
            velocityTracker.computeCurrentVelocity(1000, controller.maximumVelocity)
            val xVel = velocityTracker.xVelocity.toInt()
            val yVel = velocityTracker.yVelocity.toInt()

            if (!controller.recyclerView.fling(xVel, yVel)) {
                // If we don't have any velocity, we're only here after a scroll
                // so we might be resting in between two pages. Snap to the nearest page.
                val viewPager = controller.pager
                val view = viewPager.A.findSnapView(viewPager.w)
                if (view != null) {
                    val snapDistance = viewPager.A.calculateDistanceToFinalSnap(viewPager.w, view)!!
                    // Zero distance means the pager already rests on a page.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        viewPager.z.m0(snapDistance[0], snapDistance[1], false)
                    }
                }
            }
        }
    }

    /**
     * Cancelling leaves the drag state as onAnimationStart set it.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
