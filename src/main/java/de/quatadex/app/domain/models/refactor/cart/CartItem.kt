/*
 * Holds one cart line: product id, amount, price, and a discounted price with its percentage.
 */
package de.quatadex.app.domain.models.refactor.cart

import de.quatadex.app.domain.models.refactor.Money

data class CartItem(
    val id: String,
    val productId: String,
    val amount: Int,
    val price: Money,
    val discountPrice: Money,
    val discountPercentage: Percent,
)
