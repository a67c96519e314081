/*
 * Wraps one product image string, which defaults to empty when not given.
 */
package de.quatadex.app.domain.models.refactor.order

data class OrderedProductImage(
    val image: String = ""
)
