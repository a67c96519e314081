/*
 * Static view and HTTP helpers for image scale factors, visibility toggles, a debounced click
 * setter and a request-method check.
 */
package app.presentation.extensions

import android.view.View

object ViewAndHttpUtils {

    @JvmStatic
    fun computeScaleFactor(bitmapWidth: Int, bitmapHeight: Int, destWidth: Int, destHeight: Int, cropType: Int): Double {
        val scaleWidth = destWidth / bitmapWidth.toDouble()
        val scaleHeight = destHeight / bitmapHeight.toDouble()
        // Crop type 1 takes the larger ratio, 2 takes the smaller, and any other value throws; for
        // example, a 200x100 bitmap into 100x100 gives 1.0 or 0.5.
        return when(cropType) {
            0 -> throw NullPointerException()
            1 -> Math.max(scaleWidth, scaleHeight)
            2 -> Math.min(scaleWidth, scaleHeight)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        if (visible) setVisible(view) else view.visibility = View.GONE
    }

    @JvmStatic
    fun setVisible(view: View) {
        view.setVisibility(View.VISIBLE)
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener(DebouncedClickListener(600L, action))
    }

    @JvmStatic
    fun isMutatingMethod(method: String): Boolean = method != "GET" && method != "HEAD"

}
