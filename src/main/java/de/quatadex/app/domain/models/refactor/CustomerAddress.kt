/*
 * Pairs a Customer with an Address as one immutable value.
 */
package de.quatadex.app.domain.models.refactor

data class CustomerAddress(
    val customer: Customer,
    val address: Address
)
