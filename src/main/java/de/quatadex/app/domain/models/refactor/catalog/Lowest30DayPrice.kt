/*
 * Pairs a product identifier with its lowest price as a BigDecimal.
 */
package de.quatadex.app.domain.models.refactor.catalog

import java.math.BigDecimal

data class Lowest30DayPrice(
    val productId: String,
    val lowest: BigDecimal
)
