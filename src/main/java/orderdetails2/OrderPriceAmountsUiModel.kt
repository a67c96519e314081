/*
 * Holds one order's formatted amounts, with separate B2B and B2C totals, plus its line items and
 * invoice link, as a display row.
 */
package orderdetails2

import adapter.ItemViewType
import app.order.discount.DiscountUiModel
import app.ordertax.OrderTaxUiModel
import app.ui.shipment.ShipmentUiModel
import app.voucher.VoucherUiModel
import de.quatadex.app.domain.models.refactor.orderdetail.PaymentType
import orderdetails.OrderDisplayItem

data class OrderPriceAmountsUiModel(
    override val viewType: ItemViewType,
    val subtotalPrice: String,
    val totalB2B: String,
    val grandTotalB2B: String,
    val totalB2C: String,
    val grandTotalB2C: String,
    val discounts: List<DiscountUiModel>,
    val vouchers: List<VoucherUiModel> = listOf(),
    val taxes: List<OrderTaxUiModel>,
    val shipment: List<ShipmentUiModel>,
    val paymentType: PaymentType,
    val invoiceUrl: String,
) : OrderDisplayItem {
    /**
     * Derived from the data class hash of all constructor fields, so equal models share an id and
     * any changed amount gives a new one.
     */
    override val itemId: String = hashCode().toString()
}
