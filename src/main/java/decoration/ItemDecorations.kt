package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.view.dpToPx

object ItemDecorations {
    /**
     * Spacing of a list laid out in [spanCount] columns: [horizontal] dp between neighbours in a
     * row and [vertical] dp between rows, half on each side of an item.
     */
    class SpacingDecoration(val spanCount: Int, val horizontal: Int, val vertical: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val horizontalPx = parent.context.dpToPx(horizontal) / 2
            val verticalPx = parent.context.dpToPx(vertical) / 2
            outRect.set(horizontalPx, verticalPx, horizontalPx, verticalPx)
        }
    }
}
