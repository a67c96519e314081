/*
 * Assembles an order header by passing its parts to the customer, address, totals, payment and
 * discount mappers. It sits between MapperOrderDetailsDtoToModel and those leaf mappers. The
 * currency is resolved once from orderCurrency and handed to MapperTotalPricesDtoToModel, so
 * totals are formatted in the order's own currency.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.OrderHeaderDto
import de.quatadex.app.domain.clean.mappers.StringToCurrencyModel
import de.quatadex.app.domain.models.refactor.orderdetail.OrderHeader
import dateutil.toCalendar

object MapperOrderHeaderDtoToModel {

    fun map(from: OrderHeaderDto?): OrderHeader {
        return with(from) {
            // Resolved before the constructor call because the totals mapper needs it as an
            // argument; no other mapper here takes it. The raw orderCurrency string is stored
            // separately. The billing address is mapped even when it is null, which gives an
            // Address with empty fields rather than null.
            val currency = StringToCurrencyModel.map(this?.orderCurrency)

            // With a null DTO, strings become empty, lists become empty and orderDate stays
            // null.
            OrderHeader(
                orderCurrency = this?.orderCurrency.orEmpty(),
                orderDate = this?.orderDateTime?.toCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                orderId = this?.orderId.orEmpty(),
                orderNumber = this?.orderNumber.orEmpty(),
                customer = MapperCustomerDtoToModel.map(this?.customer),
                billingAddress = MapperOrderAddressDtoToModel.map(this?.billingAddress),
                shippingAddresses = this?.shippingAddresses?.map {
                    MapperOrderAddressDtoToModel.map(it)
                }.orEmpty(),
                totals = MapperTotalPricesDtoToModel.map(this?.totals, currency),
                payments = this?.payments?.map { MapperPaymentDtoToModel.map(it) }.orEmpty(),
                discounts = this?.discounts?.map { MapperDiscountsDtoToModel.map(it) }.orEmpty(),
                invoiceUrl = this?.invoiceUrl.orEmpty()
            )
        }
    }
}
