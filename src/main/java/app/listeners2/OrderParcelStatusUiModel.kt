/*
 * Carries one parcel's tracking data for the status rows. Its item id is the Int sum, wrapping on
 * overflow, of the status, tracking number and delivery date hash codes plus the parcel position.
 */
package app.listeners2

import orderdetails.OrderDisplayItem
import adapter.ItemViewType

data class OrderParcelStatusUiModel(
    override val viewType: ItemViewType,
    val parcelId: String,
    val parcelPosition: Int,
    val trackingNumber: String,
    val status: String,
    val showDeliveryUpdateStatus: Boolean,
    val deliveryUpdate: String,
    val deliveryDate: String,
    val showDeliveryDate: Boolean,
    val url: String,
) : OrderDisplayItem {
    override val itemId: String = (status.hashCode() + trackingNumber.hashCode() + deliveryDate.hashCode() + parcelPosition).toString()
}
