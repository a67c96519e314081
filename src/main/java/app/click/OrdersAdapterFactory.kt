/*
 * Creates the view holder for each orders-list row type by inflating the matching binding and
 * pairing it with its holder class. Only the order holder receives the click callback; the header,
 * info and pagination holders get just their binding.
 */
package app.click

import adapter.AdapterDelegate
import adapter.AdapterDelegate2
import adapter.ItemViewType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.OrderCountBinding
import app.binding.OrderItemBinding
import app.binding.OrderItemPriceBase
import app.binding.ShowMoreBaseBinding

class OrdersAdapterFactory(
    private val onOrderClicked: (order: OrderUiModel) -> Unit
) : AdapterDelegate2<Any, ViewDataBinding> {

    /**
     * Every type listed here needs a matching branch in createViewHolder, or it falls through to
     * the else branch and throws.
     */
    override val viewTypes: List<ItemViewType> = listOf(
        OrderViewType.HEADER,
        OrderViewType.INFO,
        OrderViewType.ORDER,
        OrderViewType.PAGINATION
    )


    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterDelegate<Any, ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)

        // Dispatches on the raw int. For example, 4 matches ORDER.value and inflates
        // OrderItemBinding, while any id outside 1 to 4 throws IllegalArgumentException with no
        // message.
        return when (viewType) {
            OrderViewType.HEADER.value -> {
                val binding = OrderCountBinding.inflate(inflater, parent, false)
                OrdersHeaderViewHolder(binding)
            }
            OrderViewType.INFO.value -> {
                val binding = OrderItemPriceBase.inflate(inflater, parent, false)
                OrdersInfoViewHolder(binding)
            }
            OrderViewType.PAGINATION.value -> {
                val binding = ShowMoreBaseBinding.inflate(inflater, parent, false)
                OrdersPaginationViewHolder(binding)
            }
            OrderViewType.ORDER.value -> {
                val binding = OrderItemBinding.inflate(inflater, parent, false)
                OrderViewHolder(binding, onOrderClicked)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
