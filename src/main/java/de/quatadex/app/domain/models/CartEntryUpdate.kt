/*
 * Pairs a cart item's amount with an optional numeric car id, built from a CartItem and a string
 * id.
 */
package de.quatadex.app.domain.models

import de.quatadex.app.domain.models.refactor.cart.CartItem

data class CartEntryUpdate(
    val amount: Int,
    val carId: Int?
) {
    companion object {
        fun from(entry: CartItem, carId: String?): CartEntryUpdate {
            // A null car id stays null; a non-numeric one makes toInt throw NumberFormatException.
            return CartEntryUpdate(entry.amount, carId?.toInt())
        }
    }
}
