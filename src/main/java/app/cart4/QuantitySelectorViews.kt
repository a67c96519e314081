package app.cart4

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractListBinding

// The quantity sheet's names: its list (rvCartItemQuantity in layout_cart_quantity_selector) and a
// vertical list set-up with the given adapter.
internal val AbstractListBinding.rvCartItemQuantity: RecyclerView get() = recyclerView

internal fun RecyclerView.setup(adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    this.adapter = adapter
}
