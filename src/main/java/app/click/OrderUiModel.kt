/*
 * Row model for one order in the orders list, holding display-ready strings, an optional date and
 * the product images.
 */
package app.click

import adapter.AdapterItem
import adapter.ItemViewType
import de.quatadex.app.domain.models.refactor.order.OrderedProductImage
import java.util.Calendar

data class OrderUiModel(
    override val viewType: ItemViewType,
    val orderId: String,
    val orderNumber: String,
    val orderDate: Calendar?,
    val totalPrice: String,
    val totalGrossPrice: String,
    val productQuantity: String,
    val showNetPrice: Boolean,
    val images: MutableList<OrderedProductImage>,
    val imageLimit: Float,
    val showParcelLoading: Boolean,
    val parcelStatus: String
) : AdapterItem {
    /**
     * Computed once at construction from the data class hash of every constructor field, so two
     * orders with identical data share an id.
     */
    override val itemId = hashCode().toString()
}
