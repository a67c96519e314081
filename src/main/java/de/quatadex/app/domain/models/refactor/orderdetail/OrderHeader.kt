/*
 * Order header: currency, identifiers, customer, addresses, totals, payments, discounts and
 * invoice URL.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

import de.quatadex.app.domain.models.refactor.Address
import java.util.Calendar

/**
 * Only orderDate may be null; the shipping, payment and discount lists can be empty but never
 * null.
 */
data class OrderHeader(
    val orderDate: Calendar?,
    val orderCurrency: String,
    val orderId: String,
    val orderNumber: String,
    val customer: Customer,
    val billingAddress: Address,
    val shippingAddresses: List<Address>,
    val totals: Totals,
    val payments: List<PaymentType>,
    val discounts: List<Discounts>,
    val invoiceUrl: String
)
