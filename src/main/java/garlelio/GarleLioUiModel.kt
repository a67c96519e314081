/*
 * Holds everything one product row displays: prices, wishlist flag, quantity choices and
 * add-to-cart state. Its adapter item id is derived from the product and car ids.
 */
package garlelio

import adapter.AdapterItem
import adapter.ItemViewType
import pricing.ui.Lowest30DayPriceUiModel

data class GarleLioUiModel(
    override val viewType: ItemViewType,
    val productId: String,
    val carId: String,
    val name: String,
    val brand: String,
    val image: String,
    val isInWishlist: Boolean,
    val showNetLabels: Boolean,
    val price: String,
    val priceBeforeDiscount: String,
    val showB2CPriceBeforeDiscount: Boolean,
    val showB2BPriceBeforeDiscount: Boolean,
    val lowest30DayPriceUiModel: Lowest30DayPriceUiModel,
    val selectedAmount: String,
    val quantities: List<String>,
    val addToCartState: AddToCartState
) : AdapterItem {
    /**
     * The two ids are joined before hashing, so productId "12" with carId "3" and productId "1"
     * with carId "23" both hash "123" and get the same id.
     */
    override val itemId: String = (productId + carId).hashCode().toString()
}
