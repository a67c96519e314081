package de.quatadex.corex.presentation.utils

import android.content.Context

/**
 * autoMeasure is fixed at construction, so isAutoMeasureEnabled answers the same way for this instance's whole
 * lifetime.
 */
class GridLayoutManager(
    val context: Context,
    val autoMeasure: Boolean,
) : androidx.recyclerview.widget.GridLayoutManager(context, null, 0, 0) {

    override fun isAutoMeasureEnabled(): Boolean {
        // when the flag is set this always reports true, otherwise the base behaviour applies
        return if (autoMeasure) {
            true
        } else {
            super.isAutoMeasureEnabled()
        }
    }
}
