/*
 * Holds the payment-provider data of an order detail as one flat value object that Moshi builds
 * from a JSON object, with each @Json name binding one snake_case key to a camelCase property.
 * Every property is nullable, so a key that is absent or null in the payload leaves that property
 * null instead of failing the parse, and callers must handle null for each field. The two amounts
 * are Double and the one flag is Boolean; all other fields are kept as raw strings, with no
 * parsing of dates, codes or statuses. Implementing Serializable lets the whole object go through
 * Java serialization, which works because String, Double and Boolean are themselves serializable.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

data class PaymentProviderDataDto (
    @Json(name = "external_id")
    val externalId: String?,
    @Json(name = "transaction_amount")
    val transactionAmount: Double?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "promotion_identifier")
    val promotionIdentifier: String?,
    @Json(name = "payment_provider_transaction_id")
    val paymentProviderTransactionId: String?,
    @Json(name = "payment_provider_code")
    val paymentProviderCode: String?,
    @Json(name = "payment_provider_payment_id")
    val paymentProviderPaymentId: String?,
    @Json(name = "payment_provider_status")
    val paymentProviderStatus: String?,
    @Json(name = "card_brand")
    val cardBrand: String?,
    @Json(name = "merchant_id")
    val merchantId: String?,
    @Json(name = "card_expiry_date")
    val cardExpiryDate: String?,
    @Json(name = "order_description")
    val orderDescription: String?,
    @Json(name = "pseudo_card_number")
    val pseudoCardNumber: String?,
    @Json(name = "payment_provider_order_description")
    val paymentProviderOrderDescription: String?,
    @Json(name = "payment_provider_xid")
    val paymentProviderXid: String?,
    @Json(name = "sender_first_name")
    val senderFirstName: String?,
    @Json(name = "sender_last_name")
    val senderLastName: String?,
    @Json(name = "external_transaction_id")
    val externalTransactionId: String?,
    @Json(name = "external_payment_status")
    val externalPaymentStatus: String?,
    @Json(name = "billing_agreement")
    val billingAgreement: Boolean?,
    @Json(name = "iban")
    val iban: String?,
    @Json(name = "bic")
    val bic: String?,
    @Json(name = "sender_holder")
    val senderHolder: String?,
    @Json(name = "account_number")
    val accountNumber: String?,
    @Json(name = "bank_code")
    val bankCode: String?,
    @Json(name = "bank_name")
    val bankName: String?,
    @Json(name = "country_code")
    val countryCode: String?,
    @Json(name = "request")
    val request: String?,
    @Json(name = "response")
    val response: String?,
    @Json(name = "payment_provider_description")
    val paymentProviderDescription: String?,
    @Json(name = "matching_id")
    val matchingId: String?,
    @Json(name = "account_bank")
    val accountBank: String?,
    @Json(name = "account_owner")
    val accountOwner: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "checkout_id")
    val checkoutId: String?,
    @Json(name = "order_number")
    val orderNumber: String?,
    @Json(name = "reservation_id")
    val reservationId: String?,
    @Json(name = "customer_number")
    val customerNumber: String?,
    @Json(name = "expiration_date")
    val expirationDate: String?,
    @Json(name = "billing_country")
    val billingCountry: String?,
    @Json(name = "bank_account")
    val bankAccount: String?,
    @Json(name = "cash_on_delivery_charge")
    val cashOnDeliveryCharge: Double?
) : Serializable
