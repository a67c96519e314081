/*
 * Supplies the cart list with the discount-code row: for the ADD_DISCOUNT entry type it inflates a
 * FormBinding and builds a DiscountInputViewHolder. It passes the four callbacks through
 * unchanged, so typing, focus changes, clearing and apply clicks reach the caller.
 */
package app.cart.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.AdapterDelegate2
import app.cart2.CartItemEntry
import app.cart2.CartItemType
import app.databinding.FormBinding

class DiscountInputAdapter(
    private val onDiscountCodeChange: (String) -> Unit,
    private val onFocusCodeChange: (Boolean) -> Unit,
    private val onDeleteAllClick: () -> Unit,
    private val onAddDiscountClick: (String) -> Unit
) : AdapterDelegate2<CartItemEntry, FormBinding> {

    override val viewTypes = listOf(CartItemType.ADD_DISCOUNT)

    /**
     * The binding is inflated with attachToRoot false because the list, not this call, adds the
     * row to parent.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int) =
        DiscountInputViewHolder(
            onDiscountCodeChangeListener = onDiscountCodeChange,
            onFocusCodeChangeListener = onFocusCodeChange,
            onDeleteAllClickListener = onDeleteAllClick,
            onAddDiscountButtonClicked = onAddDiscountClick,
            binding = FormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
