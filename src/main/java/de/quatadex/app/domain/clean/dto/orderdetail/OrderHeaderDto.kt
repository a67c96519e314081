/*
 * Holds the header fields of an order detail as Moshi reads them from JSON, mapping each
 * snake_case key named in an @Json annotation onto a Kotlin property. Nested parts such as the
 * customer, the addresses, the totals, the payments and the discounts are parsed into their own
 * DTO types. Every property is nullable, so a key that is absent or null leaves its property null.
 */
package de.quatadex.app.domain.clean.dto.orderdetail

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of an instance also writes every non-null nested DTO and list, so each of
 * those objects must be Serializable for the write to succeed.
 */
data class OrderHeaderDto(
    @Json(name = "platform")
    val platform: String?,
    @Json(name = "sales_channel")
    val salesChannel: String?,
    @Json(name = "locale")
    val locale: String?,
    @Json(name = "order_date_time")
    val orderDateTime: String?,
    @Json(name = "order_timezone")
    val orderTimezone: String?,
    @Json(name = "order_currency")
    val orderCurrency: String?,
    @Json(name = "order_id")
    val orderId: String?,
    @Json(name = "order_number")
    val orderNumber: String?,
    @Json(name = "order_number_core")
    val orderNumberCore: String?,
    @Json(name = "order_number_external")
    val orderNumberExternal: String?,
    @Json(name = "order_group_id")
    val orderGroupId: String?,
    @Json(name = "offer_id")
    val offerId: String?,
    @Json(name = "offer_reference_number")
    val offerReferenceNumber: String?,
    @Json(name = "order_fulfillment")
    val orderFulfillment: String?,
    @Json(name = "document_ref_number")
    val documentRefNumber: String?,
    @Json(name = "customer_fulfillment_partial_preference")
    val customerFulfillmentPartialPreference: Boolean?,
    @Json(name = "customer")
    val customer: CustomerDto?,
    @Json(name = "billing_address")
    val billingAddress: OrderAddressDto?,
    @Json(name = "shipping_addresses")
    val shippingAddresses: List<OrderAddressDto>?,
    @Json(name = "totals")
    val totals: TotalsDto?,
    @Json(name = "payments")
    val payments: List<PaymentDto>?,
    @Json(name = "discounts")
    val discounts: List<DiscountsDto>?,
    @Json(name = "invoice_url")
    val invoiceUrl: String?
) : Serializable
