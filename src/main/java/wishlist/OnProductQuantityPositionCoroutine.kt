/*
 * Handles a quantity picked in a wishlist item's spinner. It parses the chosen entry and saves the
 * new quantity through the use case and locally. When availability changes it logs an analytics
 * event, and it rewrites that item's UI model in loadingStateLiveData. Entries with a plus sign
 * are mapped down to the last plain quantity.
 */
package wishlist

import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.getAvailabilityForAmount
import app.cart.request.ShoppingCartApiRequest.CartRelayEvent
import org.koin.core.component.get

suspend fun WishlistViewModel.onProductQuantityPositionSelected(
    selectedQuantityPosition: Int,
    wishlistItem: app.wishlist.WishlistItemUiModel
) {
    var position = selectedQuantityPosition
    var itemQuantitySpinner = wishlistItem.quantitySpinner[selectedQuantityPosition]
    var value: String

    // For example, choosing "10+" in a 10-entry spinner gives value "10", quantity 9 and position
    // 8, and the raw number is posted to messageSource.
    if (itemQuantitySpinner.contains("+")) {
        value = itemQuantitySpinner.replace("+", "")
        itemQuantitySpinner = (value.toInt() - 1).toString()
        position = wishlistItem.quantitySpinner.size - 2
        messageSource.value = value
    }

    // A non-numeric entry returns here with nothing saved.
    val quantity =
        (itemQuantitySpinner.replace("+", "")).toIntOrNull() ?: return

    withItemById(wishlistItem.id) {
        updateWishlistItemQuantityUseCase(it.product, quantity, wishlistItem.wishlistId)
        updateQuantity(it.wishlistItem.id, quantity)
        // The previous quantity is read from the item's earlier spinner position and is compared
        // with the new one.
        val oldQuantity =
            wishlistItem.quantitySpinner[wishlistItem.selectedQuantitySpinnerPosition].toInt()

        val availabilityChangesStatus =
            computeAvailabilityChange(it.product, oldQuantity, quantity)

        val productAvailability =
            getAvailabilityForAmount(it.product, quantity)

        // The event is logged only when availability changed and the tracker is ready. A product
        // without categories sends a single space for both category fields.
        if (AvailabilityChangesStatus.NothingChanged != availabilityChangesStatus) {
            val tracker: app.analytics.FirebaseTracker = get()
            val params = mapOf(
                "oldAvailability" to getAvailabilityForAmount(
                    it.product,
                    oldQuantity
                ).toString(),
                "newAvailability" to getAvailabilityForAmount(
                    it.product,
                    quantity
                ).toString(),
                "id" to it.product.id,
                "categoryName" to (it.product.categories.firstOrNull()?.title ?: " "),
                "category" to (it.product.categories.firstOrNull()?.url ?: " ")
            )
            if (tracker.isReady()) {
                tracker.firebaseAnalytics
                    .logEvent(
                        "productAvailability_changedWithQuantity",
                        tracker.toBundle(params)
                    )
            }
        }

        // Only the matching item is copied. The change badge stays hidden for NothingChanged and
        // BackToDefault, and the cart button returns to Idle.
        loadingStateLiveData.value = loadingStateLiveData.value?.map { item ->
            if (item is app.wishlist.WishlistItemUiModel && item.id == wishlistItem.id) item.copy(
                isProductAvailable = productAvailability != Availability.NotAvailable,
                productAvailability = productAvailability,
                selectedQuantitySpinnerPosition = position,
                availabilityChangeStatus = availabilityChangesStatus,
                showAvailabilityChangeStatus = availabilityChangesStatus !in listOf(
                    AvailabilityChangesStatus.NothingChanged,
                    AvailabilityChangesStatus.BackToDefault
                ),
                addCartState = CartRelayEvent.Idle
            )
            else item
        }
    }
}
