package app.data.repository

import de.quatadex.app.domain.models.CartEntryUpdate
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

/**
 * Builds, without any network call, the operation that sets the amount of the cart entry
 * cartItemId to quantity; a quantity below 1 removes the entry. Used by CartItemAction.
 */
internal class UpdateCartAmountFunction(
    private val state: ShoppingCartState,
    private val cartItemId: String,
    private val quantity: Int,
    private val pageType: String,
    private val product: Product
) : () -> CartOperation {
    override fun invoke(): CartOperation {
        val cart: ShoppingCart = when (state) {
            is ShoppingCartState.HasCart -> state.cart
            is ShoppingCartState.CartError -> state.lastCart
            else -> error("Illegal Cart State: $state")
        }
        val group = cart.entryGroups.first { group -> group.entries.any { it.id == cartItemId } }
        val entry = group.entries.first { it.id == cartItemId }
        // "Remove" is reported when the stored amount exceeds the new quantity, as in
        // UpdateCartAmountAction.
        val action = if (entry.amount > quantity) "Remove" else "Add"
        val updateInfo = TrackingCartUpdateInfo(action, quantity, pageType, product)
        return if (quantity < 1) {
            CartOperation.RemoveCartEntry(cart.id, cartItemId, product.id, updateInfo)
        } else {
            CartOperation.UpdateCartEntry(
                cartId = cart.id,
                entryId = cartItemId,
                update = CartEntryUpdate.from(entry.copy(amount = quantity), group.carId),
                productId = product.id,
                context = updateInfo
            )
        }
    }
}
