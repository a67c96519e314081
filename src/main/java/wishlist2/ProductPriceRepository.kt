package wishlist2

import app.network.call.CallResult
import de.quatadex.app.domain.models.GroupType
import de.quatadex.app.domain.models.Product
import wishlist.domain.WishlistRepository
import wishlist.model.Wishlist
import wishlist.model.WishlistItem
import wishlist.model.WishlistItemGroup

/**
 * Puts a product on the wishlist: with a car id into that car's group, otherwise into the
 * universal group. The wishlist is loaded first for its id (empty for a guest's local list).
 */
class ProductPriceRepository(private val wishlistRepository: WishlistRepository) {

    suspend fun execute(product: Product, quantity: Int, carId: String?): CallResult<Wishlist> {
        val wishlist = wishlistRepository.getWishlist(false)
        if (wishlist is CallResult.Failure) return wishlist
        val wishlistId = (wishlist as CallResult.Success).value.id
        val groupCarId = carId.orEmpty()
        val item = WishlistItem(
            id = product.id,
            wishlistId = wishlistId,
            productId = product.id,
            carId = groupCarId,
            quantity = quantity,
            addedDate = System.currentTimeMillis(),
            belongingGroup = WishlistItemGroup(
                name = product.genartName.orEmpty(),
                groupType = if (groupCarId.isEmpty()) GroupType.Universal else GroupType.CarSpecific,
                carId = groupCarId
            )
        )
        return wishlistRepository.addItemToWishlist(wishlistId, item)
    }

    /** Stores a new quantity for an entry already on the wishlist. */
    suspend fun updateQuantity(item: WishlistItem, quantity: Int): CallResult<Wishlist> =
        wishlistRepository.updateItemInWishList(item.wishlistId, item.copy(quantity = quantity))

    /** The same for a cart row: its product id, quantity and car id (empty for a universal part). */
    suspend fun execute(productId: String, quantity: Int, carId: String?, isUniversal: Boolean): CallResult<Wishlist> {
        val wishlist = wishlistRepository.getWishlist(false)
        if (wishlist is CallResult.Failure) return wishlist
        val wishlistId = (wishlist as CallResult.Success).value.id
        val groupCarId = if (isUniversal) "" else carId.orEmpty()
        val item = WishlistItem(
            id = productId,
            wishlistId = wishlistId,
            productId = productId,
            carId = groupCarId,
            quantity = quantity,
            addedDate = System.currentTimeMillis(),
            belongingGroup = WishlistItemGroup(
                name = "",
                groupType = if (groupCarId.isEmpty()) GroupType.Universal else GroupType.CarSpecific,
                carId = groupCarId
            )
        )
        return wishlistRepository.addItemToWishlist(wishlistId, item)
    }
}
