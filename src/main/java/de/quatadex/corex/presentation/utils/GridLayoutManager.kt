package de.quatadex.corex.presentation.utils

import android.content.Context

/**
 * autoMeasure is fixed at construction, so L0 answers the same way for this instance's whole
 * lifetime.
 */
class GridLayoutManager(
    val context: Context,
    val autoMeasure: Boolean,
) : androidx.recyclerview.widget.GridLayoutManager(context) {

    override fun L0(): Boolean {
        // when the flag is set this always reports true, otherwise the base behaviour applies
        return if (autoMeasure) {
            true
        } else {
            super.L0()
        }
    }
}
