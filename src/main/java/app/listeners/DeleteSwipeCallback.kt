/*
 * Swipe-to-delete for a RecyclerView. The constructor sets no drag directions and a left swipe
 * only. While a row is swiped, a red strip is drawn behind it, and a delete icon is added once the
 * swipe is far enough. Subclasses handle the removal in onItemSwiped.
 */
package app.listeners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.quatadex.app.R

abstract class DeleteSwipeCallback(
    context: Context,
    private val swipeEnabled: () -> Boolean
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24)
    private val iconWidth = deleteIcon!!.intrinsicWidth
    private val iconHeight = deleteIcon!!.intrinsicHeight
    private val background = ColorDrawable()
    private val backgroundColor = Color.parseColor("#f44336")
    private val clearPaint =
        Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The check matches only the simple class name, so a view holder class with that name in
        // any package cannot move.
        if (viewHolder::class.java.simpleName == "GarageEmptyEntryItemViewHolder") {
            return 0
        }
        // swipeEnabled is asked on every query, so switching it off stops new swipes at once.
        return if (swipeEnabled()) {
            // For example, no drag directions and a LEFT swipe (4) give 0x404: left in the idle
            // and swipe bytes, and nothing in the drag byte.
            val dragDirs = getDragDirs(recyclerView, viewHolder)
            val swipeDirs = getSwipeDirs(recyclerView, viewHolder)
            // Packs the drag and swipe directions into movement flags
            dragDirs shl 16 or ((swipeDirs or dragDirs) shl 0 or (swipeDirs shl 8))
        } else {
            0
        }
    }

    /**
     * Returning false means a drag never reorders rows.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /** A swiped row is handed to [onItemSwiped]; the direction is always left. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onItemSwiped(viewHolder)

    abstract fun onItemSwiped(viewHolder: RecyclerView.ViewHolder)

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A row with zero offset and no active touch is back at rest. The area from right + dX to
        // the right edge is cleared instead of painted.
        val isCanceled = dX == 0f && !isCurrentlyActive

        if (isCanceled) {
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // dX is negative for a left swipe, so the strip grows leftwards from the right edge. For
        // example, -120 on a 1080 px wide row covers 960 to 1080.
        background.color = backgroundColor
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        // The icon is centred vertically and placed as far from the right edge as from the top.
        // For example, a 72 px row and a 24 px icon give a 24 px margin.
        val deleteIconTop = itemView.top + (itemHeight - iconHeight) / 2
        val deleteIconMargin = (itemHeight - iconHeight) / 2
        val deleteIconLeft = itemView.right - deleteIconMargin - iconWidth
        val deleteIconRight = itemView.right - deleteIconMargin
        val deleteIconBottom = deleteIconTop + iconHeight

        // A swipe of 90 px or less shows only the red strip.
        if (dX < -90) {
            deleteIcon!!.setBounds(
                deleteIconLeft,
                deleteIconTop,
                deleteIconRight,
                deleteIconBottom
            )
            deleteIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
