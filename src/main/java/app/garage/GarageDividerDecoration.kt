/*
 * Draws a divider under each visible row except the last visible one. A divider spans the full
 * padded width unless both the row and the next row are regular items rather than section or
 * subsection headers; then it is inset by 45 pixels on each side. Items are looked up by adapter
 * position in the items list, so that list must match the adapter's.
 */
package app.garage

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R
import de.quatadex.app.domain.models.GarageListItem
import de.quatadex.app.domain.models.SectionItem
import de.quatadex.app.domain.models.SubSectionItem

class GarageDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * onDraw reads the items at the adapter positions of each visible child and the child after
     * it, so it must hold the adapter's list.
     */
    var items = listOf<GarageListItem>()

    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_gallery)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // The loop stops at childCount - 1 because the last visible child has no next child to
        // compare with. With one child or none, nothing is drawn.
        for (i in 0 until childCount - 1) {
            // A child that is no longer bound reports NO_POSITION (-1). That value, or a position
            // past the end of the list, gives null, and the child is skipped.
            val still = items.getOrNull(parent.getChildAdapterPosition(parent.getChildAt(i))) ?: continue
            var start: Int = left
            var end: Int = right

            // Inset the divider only between two regular items
            if (still !is SectionItem && still !is SubSectionItem) {
                val next = items.getOrNull(parent.getChildAdapterPosition(parent.getChildAt(i + 1)))
                if (next != null && next !is SectionItem && next !is SubSectionItem) {
                    // For example, a parent 1080 wide with no padding gets an inset divider from
                    // 45 to 1035.
                    start += 45
                    end -= 45
                }
            }

            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // If the drawable is missing, the height is zero and the let below draws nothing.
            val bottom = top + (divider?.intrinsicHeight ?: 0)

            divider?.let { d ->
                d.setBounds(start, top, end, bottom)
                d.draw(c)
            }
        }
    }
}
