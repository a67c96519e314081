package wishlist

import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.getAvailabilityForAmount as availabilityForAmount
import app.wiring.computeAvailabilityChange as availabilityChange

// The forms onProductQuantityPositionSelected calls: the product's wishlist entry gets the new
// quantity, and the availability rules of Product take the product as first argument.

internal suspend fun WishlistViewModel.updateWishlistItemQuantityUseCase(product: Product, quantity: Int, wishlistId: String) {
    val entry = wishlistItems.firstOrNull { it.product.id == product.id && it.wishlistItem.wishlistId == wishlistId } ?: return
    addProductToWishlistUseCase.updateQuantity(entry.wishlistItem, quantity)
}

internal fun computeAvailabilityChange(product: Product, oldQuantity: Int, newQuantity: Int): AvailabilityChangesStatus =
    product.availabilityChange(oldQuantity, newQuantity)

internal fun getAvailabilityForAmount(product: Product, quantity: Int): Availability = product.availabilityForAmount(quantity)
