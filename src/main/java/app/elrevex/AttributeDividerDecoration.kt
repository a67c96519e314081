/*
 * Draws a divider drawable under the currently attached rows of a RecyclerView, spanning the width
 * inside its horizontal padding and starting just below each row's bottom margin.
 */
package app.elrevex

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class AttributeDividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // No divider is drawn below the last child
        val childCount = parent.childCount - 2
        // The range is inclusive, so with 4 children childCount is 2 and dividers go under
        // children 0 to 2; with one child, 0..-1 is empty.
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params =
                (child.layoutParams as RecyclerView.LayoutParams)
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
