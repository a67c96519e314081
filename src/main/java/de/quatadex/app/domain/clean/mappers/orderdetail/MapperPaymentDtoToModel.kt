/*
 * Turns the payment type string of an order-detail payment DTO into a PaymentType value through a
 * fixed table of exact string matches, with UNKNOWN for anything not in the table.
 */
package de.quatadex.app.domain.clean.mappers.orderdetail

import de.quatadex.app.domain.clean.dto.orderdetail.PaymentDto
import de.quatadex.app.domain.models.refactor.orderdetail.PaymentType

object MapperPaymentDtoToModel {
    fun map(from: PaymentDto?): PaymentType {
        // A null DTO or a null type makes the subject null and lands in else; matching is exact
        // and case-sensitive, so "PayPal" also gives UNKNOWN.
        return when (from?.type) {
            "paypal" -> PaymentType.PAYPAL
            "in_store_payment" -> PaymentType.IN_STORE_PAYMENT
            "creditcard" -> PaymentType.CREDIT_CARD
            "payment_in_advance" -> PaymentType.PAYMENT_IN_ADVANCE
            "payu" -> PaymentType.PAYU
            "ideal" -> PaymentType.IDEAL
            "sofortuberweisung" -> PaymentType.INSTANT_BANK_TRANSFER
            "voucher" -> PaymentType.VOUCHER
            "stored_creditcard" -> PaymentType.STORED_CREDIT_CARD
            "cash_on_delivery" -> PaymentType.CASH_ON_DELIVERY
            "afterpay" -> PaymentType.AFTER_PAY
            "afterpay_debit" -> PaymentType.AFTER_PAY_DEBIT
            "testpayment" -> PaymentType.TEST_PAYMENT
            "paypal_billing_agreement" -> PaymentType.PAYPAL_BILLING_AGREEMENT
            "invoice" -> PaymentType.INVOICE
            "business_to_business_invoice" -> PaymentType.BUSINESS_TO_BUSINESS_INVOICE
            else -> PaymentType.UNKNOWN
        }
    }
}
