/*
 * A LinearLayoutManager, horizontal by default, whose smooth scrolls stop with the target item
 * centred in the list rather than aligned to an edge. Scroll speed is fixed per inch of screen.
 */
package de.quatadex.app.presentation.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context, HORIZONTAL, false)

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        private val MILLISECONDS_PER_INCH = 100f

        // Distance that moves the view's midpoint onto the box's midpoint.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int,
                                      boxEnd: Int, snapPreference: Int): Int {
            // Example: a box from 0 to 1000 has midpoint 500 and a view from 100 to 300 has
            // midpoint 200, so dt is 300. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart)/2 ) -
                    (viewStart + (viewEnd - viewStart)/2 )
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel: at 160 dpi this is 100 / 160 = 0.625, so one inch of
            // travel takes 100 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }
}
