/*
 * Creates view holders for the GROUP_HEADER cart row: it inflates the text row layout and wraps it
 * in a GroupHeaderDelegate typed as the factory's generic delegate.
 */
package app.ui.groupheader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.AbstractItemTextBinding
import app.cart2.CartItemType
import adapter.AdapterDelegate
import adapter.AdapterDelegate2

class GroupHeaderDelegateFactory : AdapterDelegate2<GroupHeaderItem, ViewDataBinding> {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDelegate<GroupHeaderItem, ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with the parent but without attaching gives the row layout params from the
        // parent, which GroupHeaderDelegate casts to MarginLayoutParams; the unchecked cast widens
        // the binding type to ViewDataBinding.
        return GroupHeaderDelegate(
            AbstractItemTextBinding.inflate(
                inflater,
                parent,
                false
            )
        ) as AdapterDelegate<GroupHeaderItem, ViewDataBinding>
    }

    /**
     * GROUP_HEADER is the only view type this factory declares.
     */
    override val viewTypes: List<CartItemType> = listOf(CartItemType.GROUP_HEADER)

}
