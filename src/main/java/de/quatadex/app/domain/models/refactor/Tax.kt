/*
 * Groups a tax's label, its amount as Money and its rate as a Percent.
 */
package de.quatadex.app.domain.models.refactor

import de.quatadex.app.domain.models.refactor.cart.Percent

class Tax(
    val label: String,
    val value: Money,
    val rate: Percent
)
