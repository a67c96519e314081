/*
 * A Drawable.Callback that redraws the TextView whenever the drawable asks to be invalidated.
 * Requests to schedule or unschedule frames do nothing.
 */
package xg

import android.graphics.drawable.Drawable
import android.widget.TextView

class TextViewDrawableCallback(private val textView: TextView) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        textView.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }
}
