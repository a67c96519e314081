package xg

import android.graphics.drawable.Drawable

/**
 * Links a view's drawable to the Drawable.Callback attached to it.
 */
data class DrawableViewData(
    var drawable: Drawable,
    val callback: Drawable.Callback
)
