/*
 * Caps a list's measured height at the first maxCount attached children, counting their heights,
 * vertical margins and the list padding.
 */
package de.quatadex.app.util

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class MaxCountLayoutManager : LinearLayoutManager {

    /**
     * Any value of zero or below turns the cap off and keeps the height passed in.
     */
    var maxCount: Int = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        var totalHeight = 0

        if (childCount != 0 && maxCount > 0) {
            // Only children currently attached are summed, so the cap reflects views already laid
            // out rather than adapter items.
            val height = (0 until min(maxCount, childCount)).sumBy {
                val child = getChildAt(it)
                val childHeight = child?.height ?: 0
                val layoutMargins = (child?.layoutParams as RecyclerView.LayoutParams).let { layoutParams ->
                    layoutParams.topMargin + layoutParams.bottomMargin
                }

                childHeight + layoutMargins
            }

            totalHeight = height + paddingTop + paddingBottom
        }

        // Used only when positive and smaller than the given height: three children of 100 with 10
        // margin each plus 20 padding give 350, kept if heightSize is 600 but not if 300.
        if (totalHeight in 1 until heightSize) {
            super.setMeasuredDimension(widthSize, totalHeight)
        } else {
            super.setMeasuredDimension(widthSize, heightSize)
        }
    }
}
