/*
 * Turns a product, a requested quantity and the current ShoppingCartState into the CartOperation
 * the repository should run, paired with a TrackingCartUpdateInfo. With a cart, either live or the
 * last one before an error, it looks for the product in the entry group matching carId and picks a
 * lookup, an add or an update. Without a cart it creates an entry, and an InitialError state
 * rethrows its throwable.
 */
package app.data.repository

import de.quatadex.app.domain.models.CartEntryCreate
import de.quatadex.app.domain.models.CartEntryUpdate
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ShoppingCartState
import de.quatadex.app.domain.models.refactor.cart.ShoppingCart

internal class UpdateCartAmountAction(
    private val product: Product,
    private val state: ShoppingCartState,
    private val quantity: Int,
    private val pageType: String,
    private val skipUpdate: Boolean,
    private val carId: String?
) : () -> CartOperation {
    override fun invoke(): CartOperation {
        val productId = product.id
        return when (state) {
            is ShoppingCartState.HasCart, is ShoppingCartState.CartError -> {
                val cart: ShoppingCart = when (state) {
                    is ShoppingCartState.HasCart -> state.cart
                    is ShoppingCartState.CartError -> state.lastCart
                    else -> error("Illegal Cart State: $state")
                }
                // Entries are grouped per carId, so a null carId matches only a group whose carId
                // is also null.
                val entries = cart.entryGroups.firstOrNull { it.carId == carId }
                val oldEntry = entries?.entries?.find { it.productId == productId }
                val updateInfo = when (oldEntry) {
                    null -> TrackingCartUpdateInfo("Add", quantity, pageType, product)
                    else -> {
                        // The action is Remove only when the existing amount exceeds the requested
                        // quantity: amount 3 with quantity 2 gives Remove, while equal amounts
                        // count as Add.
                        val action = if (oldEntry.amount > quantity) "Remove" else "Add"
                        TrackingCartUpdateInfo(action, quantity, pageType, product)
                    }
                }
                when (oldEntry) {
                    null -> {
                        // For a product not yet in the group, skipUpdate or a quantity below 1
                        // yields only a lookup, so quantity 0 gives GetCartEntry and nothing is
                        // added.
                        if (skipUpdate || quantity < 1) CartOperation.GetCartEntry(productId, updateInfo)
                        else CartOperation.AddCartEntry(
                            cartId = cart.id,
                            entry = CartEntryCreate(productId, quantity, carId = carId?.toIntOrNull()),
                            productId = productId,
                            context = updateInfo
                        )
                    }
                    else -> {
                        if (quantity < 1) {
                            CartOperation.GetCartEntry(productId, updateInfo)
                        } else {
                            // The quantity is added to the existing amount rather than replacing
                            // it, so amount 2 plus quantity 3 gives 5; entries is non-null here
                            // because oldEntry was found inside it.
                            val newEntry = oldEntry.copy(amount = oldEntry.amount + quantity)
                            CartOperation.UpdateCartEntry(
                                cartId = cart.id,
                                entryId = newEntry.id,
                                update = CartEntryUpdate.from(newEntry, entries!!.carId),
                                productId = productId,
                                context = updateInfo
                            )
                        }
                    }
                }
            }
            // No quantity or skipUpdate check applies in this branch, and a carId that does not
            // parse as an integer is sent as null.
            ShoppingCartState.NotExistent, ShoppingCartState.Idle -> {
                val updateInfo = TrackingCartUpdateInfo("Add", quantity, pageType, product)
                CartOperation.CreateCartEntry(
                    CartEntryCreate(productId, quantity, carId = carId?.toIntOrNull()),
                    productId,
                    updateInfo
                )
            }
            is ShoppingCartState.InitialError -> throw state.throwable
        }
    }
}
