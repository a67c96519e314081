/*
 * Holds the action, amount, page type and product of a cart change; cart can be set later.
 */
package app.data.repository

import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

data class TrackingCartUpdateInfo(
    val action: String,
    val amount: Int,
    val pageType: String,
    val product: Product?,
    var cart: ShoppingCart? = null
)
