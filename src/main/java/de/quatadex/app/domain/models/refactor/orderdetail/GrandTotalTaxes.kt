/*
 * Tax entry whose type, value and rate are all kept as strings.
 */
package de.quatadex.app.domain.models.refactor.orderdetail

data class GrandTotalTaxes(
    val type: String,
    val value: String,
    val rate: String
)
