/*
 * Pairs an optional expense type with its optional gross value.
 */
package de.quatadex.app.domain.clean.dto.cart

class ExpenseDto(
    val type: String?,
    val grossValue: Double?
)
