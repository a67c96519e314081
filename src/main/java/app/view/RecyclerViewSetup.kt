package app.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out in [spanCount] vertical columns with [decoration] and sets [adapter]. */
fun RecyclerView.setUpRecyclerView(
    decoration: RecyclerView.ItemDecoration,
    hasFixedSize: Boolean,
    isNestedScrollingEnabled: Boolean,
    adapter: RecyclerView.Adapter<*>,
    spanCount: Int
) {
    layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
    setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    addItemDecoration(decoration)
    this.adapter = adapter
}
