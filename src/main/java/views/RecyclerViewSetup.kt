/*
 * Bundles the usual RecyclerView setup steps into one call.
 */
package views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out vertically with [decoration] and sets [adapter]. */
fun RecyclerView.setupRecyclerView(
    decoration: RecyclerView.ItemDecoration,
    hasFixedSize: Boolean,
    isNestedScrollingEnabled: Boolean,
    adapter: RecyclerView.Adapter<*>
) {
    // With reverseLayout false, the first item sits at the top.
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    // Decorations accumulate, so calling this twice on one view adds two.
    addItemDecoration(decoration)
    this.adapter = adapter
}
