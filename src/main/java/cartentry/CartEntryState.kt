package cartentry

import de.quatadex.app.domain.models.ShoppingCartState

/** The cart as the product details screen follows it (ProductDetailsViewModel.wishlistItemsData). */
sealed class CartEntryState {
    data class Data(val cartState: ShoppingCartState) : CartEntryState()
}
