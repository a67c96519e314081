/*
 * Shrinks a view's layout height linearly from targetHeight toward zero as the animation runs,
 * then sets it to GONE on the final frame.
 */
package app.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class HeightCollapseAnimation(private val view: View, private val targetHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        when {
            interpolatedTime == 1f -> view.visibility = View.GONE
            else -> {
                // At interpolatedTime 0.25 with targetHeight 200, the height becomes 200 - 50 =
                // 150.
                view.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
