/*
 * Keeps per-TextView state in weak-keyed maps, so entries do not keep views alive. The maps hold
 * text-change state, running animators and attached drawables. animateTextChange animates
 * textColor in two 150 ms steps and sets the new text between them. Every animator records itself
 * on start and removes itself on end or cancel, which lets cancelAnimations stop a whole sequence.
 * clearDrawable stops a view's drawable and detaches its callback.
 */
package xg

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import java.util.ArrayList
import java.util.WeakHashMap

/**
 * Utility functions to manage TextView text colour animations and drawables.
 */
private val textViewStates = WeakHashMap<TextView, TextChangeState>()
/**
 * A view is only present here while it has at least one running animator.
 */
private val runningAnimators = WeakHashMap<TextView, MutableList<Animator>>()
private val drawableStates = WeakHashMap<TextView, DrawableViewData>()

/**
 * Starts or stops a view's recorded Animatable drawable when the view is attached to or detached
 * from a window.
 */
private val attachStateListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        if (drawableStates.containsKey(view)) {
            drawableStates[view]?.drawable?.takeIf { it is Animatable }?.let {
                (it as? Animatable)?.start()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        if (drawableStates.containsKey(view)) {
            drawableStates[view]?.drawable?.takeIf { it is Animatable }?.let {
                (it as? Animatable)?.stop()
            }
        }
    }
}

private fun trackAnimator(view: TextView, animator: Animator) {
    if (runningAnimators.containsKey(view)) {
        runningAnimators[view]?.add(animator)
    } else {
        runningAnimators[view] = mutableListOf(animator)
    }
}

/**
 * The map entry is dropped when the last animator leaves, so containsKey means the view is still
 * animating.
 */
private fun untrackAnimator(view: TextView, animator: Animator) {
    if (runningAnimators.containsKey(view)) {
        val animatorList = runningAnimators[view]!!
        animatorList.remove(animator)
        if (animatorList.isEmpty()) {
            runningAnimators.remove(view)
        }
    }
}

/**
 * The text color is made transparent only for views that have an entry in textViewStates.
 */
private fun clearTextColor(view: TextView) {
    if (view.hasTextViewState()) {
        textViewStates[view]!!
        view.setTextColor(Color.TRANSPARENT)
    }
}

/**
 * Precondition: the view must already have an entry in textViewStates, otherwise the !! throws.
 */
fun animateTextChange(view: TextView, text: SpannableString) {
    // Cancelling first runs the cancel handlers of any earlier sequence, which set that sequence's
    // text, before this one starts.
    view.cancelAnimations()
    val state = textViewStates[view]!!
    textViewStates[view]!!

    val fadeInAnimator = ObjectAnimator.ofInt(view, "textColor", i0.a_2.f(0, 0), Color.TRANSPARENT).apply {
        duration = 150
        setEvaluator(ArgbEvaluator())
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                trackAnimator(view, animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                untrackAnimator(view, animation)
                clearTextColor(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                clearTextColor(view)
                untrackAnimator(view, animation)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // When this animator ends, the new text is set and fadeInAnimator is started.
    ObjectAnimator.ofInt(view, "textColor", Color.TRANSPARENT, i0.a_2.f(0, 0)).apply {
        duration = 150
        setEvaluator(ArgbEvaluator())
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                trackAnimator(view, animation)
            }

            // Android also calls onAnimationEnd after a cancel. This flag stops the second step
            // from starting in that case.
            private var cancelled = false

            override fun onAnimationEnd(animation: Animator) {
                // The new text is set on both the normal path and the cancel path, so a cancelled
                // change still shows its text.
                view.text = text
                if (!cancelled) {
                    fadeInAnimator.start()
                }
                untrackAnimator(view, animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                view.text = text
                clearTextColor(view)
                untrackAnimator(view, animation)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        start()
    }
}

fun TextView.cancelAnimations() {
    if (runningAnimators.containsKey(this)) {
        val animatorList = runningAnimators[this]!!
        // The list is copied because each cancel calls untrackAnimator, which removes from this
        // same list during iteration.
        ArrayList(animatorList).forEach { it.cancel() }
        runningAnimators.remove(this)
    }
}

fun clearDrawable(view: TextView) {
    if (drawableStates.containsKey(view)) {
        drawableStates[view]?.let { data ->
            data.drawable?.let { drawable ->
                if (drawable is Animatable) {
                    drawable.stop()
                }
                // With the callback cleared, the drawable can no longer invalidate the view.
                drawable.callback = null
            }
        }
        drawableStates.remove(view)
    }
}

fun TextView.hasTextViewState(): Boolean {
    return textViewStates.containsKey(this)
}
