/*
 * Lists each payment method an order can have, pairing a string resource for its label with the
 * drawable resources to show as its icons.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

import androidx.annotation.StringRes
import de.quatadex.app.R

/**
 * Payment method of an order, with its label and the drawable icons shown beside it.
 */
enum class PaymentType(
    @StringRes val localizedLabel: Int,
    val icons: List<Int>
) {
    /**
     * Several methods share a drawable. For example, PAYU, IDEAL and INSTANT_BANK_TRANSFER all
     * show ic_payment_bank, so an icon alone does not identify the method.
     */
    PAYPAL(R.string.payment_type_paypal, listOf(R.drawable.ic_payment_paypal)),
    IN_STORE_PAYMENT(R.string.payment_type_in_store_payment, listOf(R.drawable.ic_payment_store)),
    CREDIT_CARD(R.string.payment_type_credit_card, listOf(R.drawable.ic_payment_card)),
    PAYMENT_IN_ADVANCE(R.string.payment_type_payment_in_advance, listOf(R.drawable.ic_payment_bank)),
    PAYU(R.string.payment_type_payu, listOf(R.drawable.ic_payment_bank)),
    IDEAL(R.string.payment_type_ideal, listOf(R.drawable.ic_payment_bank)),
    INSTANT_BANK_TRANSFER(R.string.payment_type_instant_bank_transfer, listOf(R.drawable.ic_payment_bank)),
    VOUCHER(R.string.payment_type_voucher, listOf(R.drawable.ic_payment_voucher)),
    STORED_CREDIT_CARD(R.string.payment_type_stored_credit_card, listOf(R.drawable.ic_payment_card)),
    CASH_ON_DELIVERY(R.string.payment_type_cash_on_delivery, listOf(R.drawable.ic_payment_cash)),
    AFTER_PAY(R.string.payment_type_after_pay, listOf(R.drawable.ic_payment_invoice)),
    AFTER_PAY_DEBIT(R.string.payment_type_after_pay_debit, listOf(R.drawable.ic_payment_bank)),
    /**
     * An empty icons list means nothing is drawn beside the label; only TEST_PAYMENT and UNKNOWN
     * have one.
     */
    TEST_PAYMENT(R.string.payment_type_test_payment, emptyList()),
    PAYPAL_BILLING_AGREEMENT(R.string.payment_type_paypal_billing_agreement, listOf(R.drawable.ic_payment_paypal)),
    /**
     * AFTER_PAY, INVOICE and BUSINESS_TO_BUSINESS_INVOICE all share the ic_payment_invoice
     * drawable.
     */
    INVOICE(R.string.payment_type_invoice, listOf(R.drawable.ic_payment_invoice)),
    BUSINESS_TO_BUSINESS_INVOICE(R.string.payment_type_business_to_business_invoice, listOf(R.drawable.ic_payment_invoice)),
    /**
     * UNKNOWN has its own label resource and no icon.
     */
    UNKNOWN(R.string.payment_type_unknown, emptyList())
}
