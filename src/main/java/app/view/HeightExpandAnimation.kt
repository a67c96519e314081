/*
 * Grows a view's layout height from zero toward targetHeight and makes the view visible once it
 * has some height. On the final frame it sets WRAP_CONTENT, so the view ends at its measured size.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // At interpolatedTime 0.5 with targetHeight 300, the height is 150.
        view.layoutParams.height =
            if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
        // Visibility changes once height exceeds one pixel, or on the final frame.
        if (interpolatedTime == 1f || view.layoutParams.height > 1) {
            view.visibility = View.VISIBLE
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
