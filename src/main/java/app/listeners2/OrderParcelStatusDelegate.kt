/*
 * Creates the view holder for each order parcel status row type listed in viewTypes, inflating the
 * matching data binding layout against the parent without attaching it. The two callbacks given to
 * the constructor are handed on to the holders that need them. The tracking callback goes to the
 * single and multiple holders, and the reload callback goes to the error holder. The loading and
 * no information holders take none.
 */
package app.listeners2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ErrorStateBinding
import app.binding.SingleRootBinding
import app.binding.TrackingBinding
import app.binding.TrackingDetailsBinding
import app.binding.TrackingItemBinding
import orderdetails.OrderDisplayItem
import orderdetails.OrderSectionType
import adapter.AdapterDelegate
import adapter.AdapterDelegate2

class OrderParcelStatusDelegate(
    private val onTrackingButtonClicked: (OrderParcelStatusUiModel) -> Unit,
    private val onErrorReloadButtonClicked: (OrderParcelStatusErrorUiModel) -> Unit
) : AdapterDelegate2<OrderDisplayItem, ViewDataBinding> {

    override val viewTypes: List<OrderSectionType> = listOf(
        OrderSectionType.ORDER_STATUS_SINGLE,
        OrderSectionType.ORDER_STATUS_MULTIPLE,
        OrderSectionType.ORDER_STATUS_ERROR,
        OrderSectionType.ORDER_STATUS_LOADING,
        OrderSectionType.ORDER_STATUS_NO_INFORMATION,
    )

    /**
     * Any view type outside 21 to 25 throws IllegalArgumentException, so a new row type needs its
     * own branch here as well as an entry in viewTypes.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): AdapterDelegate<OrderDisplayItem, ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // View type ids of the single, multiple, error, loading and no information status items
        return when (viewType) {
            // Single and multiple status rows share the same tracking callback but use different
            // layouts.
            21 -> OrderParcelStatusSimpleViewHolder(
                binding = TrackingDetailsBinding.inflate(inflater, parent, false),
                onTrackingButtonClicked = onTrackingButtonClicked
            )

            22 -> OrderParcelStatusViewHolder(
                binding = TrackingItemBinding.inflate(inflater, parent, false),
                onTrackingButtonClicked = onTrackingButtonClicked
            )

            23 -> OrderParcelStatusErrorViewHolder(
                binding = ErrorStateBinding.inflate(inflater, parent, false),
                onErrorReloadButtonClicked = onErrorReloadButtonClicked
            )

            24 -> OrderParcelStatusLoadingViewHolder(
                binding = SingleRootBinding.inflate(inflater, parent, false),
            )

            25 -> OrderParcelStatusNoInformationViewHolder(
                binding = TrackingBinding.inflate(inflater, parent, false),
            )

            else -> throw IllegalArgumentException()
        }
    }
}
