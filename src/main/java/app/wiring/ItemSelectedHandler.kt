/*
 * Forwards the selected adapter position to the holder's listener as the new amount for its
 * wishlist item. The listener is read on each selection, and nothing happens while it is null.
 */
package app.wiring

import android.view.View
import android.widget.AdapterView
import app.wishlist.WishlistItemUiModel

class ItemSelectedHandler(
    private val owner: WishlistItemHolder,
    private val target: WishlistItemUiModel,
) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        owner.listener?.onAmountChanged(target, position)
    }
}
