/*
 * Gives a RecyclerView one vertical list setup: layout manager, fixed-size flag, nested scrolling,
 * spacing decoration and then the adapter.
 */
package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.ItemSpacingDecoration
import app.view.dpToPx
import decoration.ItemSpacing

/**
 * Lays the list out vertically with [spacing] between rows and sets [adapter].
 */
fun RecyclerView.setupRecyclerView(
    spacing: ItemSpacing,
    hasFixedSize: Boolean,
    isNestedScrollingEnabled: Boolean,
    adapter: RecyclerView.Adapter<*>
) {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    // Every call adds another decoration, so setting up the same list twice adds a second spacing
    // decoration.
    addItemDecoration(ItemSpacingDecoration(0, context.dpToPx(spacing.dp)))
    this.adapter = adapter
}
