/*
 * Holds six non-null strings: a phone link, a phone number and an email, once plain and once
 * b2b-prefixed.
 */
package de.quatadex.app.domain.models

data class SalesChannelConfig(
    val customerServicePhoneLink: String,
    val customerServicePhoneNumber: String,
    val customerServiceEmail: String,
    val b2bCustomerServicePhoneLink: String,
    val b2bCustomerServicePhoneNumber: String,
    val b2bCustomerServiceEmail: String
)
