/*
 * Draws the divider drawable as a horizontal strip under the visible children of a RecyclerView.
 * Each strip spans the list's width inside its left and right padding.
 */
package app.ui.selection

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // No divider is drawn below the last child
        for (i in 0..childCount - 2) {
            val child: View = parent.getChildAt(i)

            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams

            // The strip starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height. For example, a bottom of 100, a margin of 8 and a height of 2 give
            // a top of 108 and a bottom of 110.
            val dividerTop: Int = child.bottom + params.bottomMargin
            val dividerBottom: Int = dividerTop + divider.intrinsicHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }
}
