package de.quatadex.corex.presentation.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManager : androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Vertical, not reversed, with flag off so isAutoMeasureEnabled defers to the base class.
     */
    constructor(context: Context) : super(
        context,
        RecyclerView.VERTICAL,
        false
    ) {
        this.flag = false
    }

    /**
     * Passing 2 gives 1, which is RecyclerView.VERTICAL; passing 1 gives HORIZONTAL.
     */
    constructor(context: Context, flag: Boolean, orientation: Int) : super(
        context,
        // orientation is one-based here, 0 stands for a missing value
        if (orientation == 0) throw NullPointerException() else orientation - 1,
        false
    ) {
        this.flag = flag
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return if (flag) {
            true
        } else {
            super.isAutoMeasureEnabled()
        }
    }

    val flag: Boolean
}
