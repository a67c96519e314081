/*
 * Sets a child's bottom padding to follow a sibling bottom sheet, and depends only on views whose
 * layout params carry a BottomSheetBehavior. Each time that sheet moves, the padding is recomputed
 * from how far the sheet has risen between its peek position and its fully shown position.
 */
package de.quatadex.app.features.cart.cart.customView.checkoutView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AutoPaddingViewWithBottomSheetBehavior(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    /**
     * Float.MAX_VALUE marks initialY as unrecorded; the first sheet change stores the child's y
     * once.
     */
    private val unsetValue = Float.MAX_VALUE
    private var initialY = unsetValue

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        findBottomSheetBehavior(dependency)?.apply {
            if (initialY == unsetValue) {
                initialY = child.y
            }

            // Bottom padding grows from the peek height to the full sheet height as the sheet slides up
            val offset = dependency.height - peekHeight
            val collapsedTop = parent.measuredHeight - peekHeight

            // The ratio is 0 with the sheet top at collapsedTop and 1 at parent height minus sheet
            // height. For parent 1000, sheet 600 and peek 200, a top at 600 gives 0.5, padding 400
            // * 0.5 + 200 = 400, then 374.
            val ratio = (collapsedTop - dependency.y) / (collapsedTop - (parent.measuredHeight - dependency.height))
            val minPadding = offset * ratio + peekHeight
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, minPadding.toInt() - 26)
        }
        // Returns true even when no sheet was found, telling CoordinatorLayout the child may have
        // changed.
        return true
    }

    private fun findBottomSheetBehavior(view: View?): BottomSheetBehavior<*>? {
        return (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return findBottomSheetBehavior(dependency) != null
    }

}
