/*
 * Models each kind of cart request as a subclass of one sealed type, so a when over it must cover
 * every case; all carry the product id and an optional tracking context, and only the variants
 * that act on an existing cart also carry a cart id.
 */
package app.data.repository

import de.quatadex.app.domain.models.CartEntryCreate
import de.quatadex.app.domain.models.CartEntryUpdate

sealed class CartOperation(val productId: String, val context: TrackingCartUpdateInfo?) {

    /**
     * The entry here may be null, while UpdateCartEntry requires its update.
     */
    class CreateCartEntry(
        val entry: CartEntryCreate?,
        productId: String,
        context: TrackingCartUpdateInfo?
    ) : CartOperation(productId, context)

    class AddCartEntry(
        val cartId: String,
        val entry: CartEntryCreate?,
        productId: String,
        context: TrackingCartUpdateInfo?
    ) : CartOperation(productId, context)

    /**
     * Carries no cart or entry id, so only the product id and context say what to fetch.
     */
    class GetCartEntry(productId: String, context: TrackingCartUpdateInfo?) :
        CartOperation(productId, context)

    class RemoveCartEntry(
        val cartId: String,
        val entryId: String,
        productId: String,
        context: TrackingCartUpdateInfo?
    ) : CartOperation(productId, context)

    class UpdateCartEntry(
        val cartId: String,
        val entryId: String,
        val update: CartEntryUpdate,
        productId: String,
        context: TrackingCartUpdateInfo?
    ) : CartOperation(productId, context)
}
