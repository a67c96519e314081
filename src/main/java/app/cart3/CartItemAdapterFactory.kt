/*
 * Builds the row delegate for a cart list from a raw view type, giving each delegate the same
 * three callbacks taken by this factory's constructor. viewTypes declares the B2B and B2C item
 * types this factory serves, while createViewHolder maps the ints 2 and 3 to a B2B or a B2C
 * delegate, each with its own freshly inflated binding.
 */
package app.cart3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import app.cart2.CartItemEntry
import app.cart2.CartItemType
import app.databinding.AbstractCartProductBinding
import app.databinding.B2CCartItemBinding
import cart.ui.CartItemMenuItem

class CartItemAdapterFactory(
    private val onCartItemClicked: (ProductCartItemUiModel) -> Unit,
    private val onCartItemMenuClicked: (CartItemMenuItem, ProductCartItemUiModel) -> Unit,
    private val onPdfClicked: (String) -> Unit,

    ) : AdapterDelegate2<CartItemEntry, ViewDataBinding> {

    override val viewTypes: List<CartItemType> = listOf(
        CartItemType.B2B_CART_ITEM,
        CartItemType.B2C_CART_ITEM,
    )

    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<CartItemEntry, ViewDataBinding> {
        val inflator = LayoutInflater.from(parent.context)
        // Any view type other than 2 or 3 throws IllegalArgumentException with no message; the
        // trailing cast is unchecked, so with erased generics it does not fail here even though
        // each delegate is typed to its own model.
        return when (viewType) {
            // B2B cart item
            2 -> {
                // Inflated with attachToRoot false, so parent supplies layout params but the view
                // is not added to it.
                B2BCartItemAdapterDelegate(
                    onCartItemClicked,
                    onCartItemMenuClicked,
                    onPdfClicked,
                    binding = AbstractCartProductBinding.inflate(
                        inflator,
                        parent,
                        false
                    )
                )
            }
            // B2C cart item
            3 -> {
                B2CCartItemAdapterDelegate(
                    onCartItemClicked,
                    onCartItemMenuClicked,
                    onPdfClicked,
                    binding = B2CCartItemBinding.inflate(
                        inflator,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException()
        } as AdapterDelegate<CartItemEntry, ViewDataBinding>
    }
}
