/*
 * Lets an optional handler decide whether this layout takes touch events away from its children;
 * with no handler, or a false answer, default LinearLayout interception applies.
 */
package de.quatadex.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    interface TouchHandler {
        fun shouldIntercept(): Boolean
    }

    var touchHandler: TouchHandler? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val handler = touchHandler ?: return super.onInterceptTouchEvent(ev)

        // Asked on every intercept pass; once true is returned, later events of that gesture go to
        // this layout instead of the child.
        val intercept = handler.shouldIntercept()

        return if (intercept) true else super.onInterceptTouchEvent(ev)
    }
}
