package app.decoration

import decoration.ItemDecorations.SpacingDecoration

/** The filter rows' name for the list spacing decoration. */
object ItemDecorations {
    fun SpacingItemDecoration(spanCount: Int, horizontal: Int, vertical: Int) = SpacingDecoration(spanCount, horizontal, vertical)
}
