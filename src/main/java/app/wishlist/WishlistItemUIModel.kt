/*
 * Holds the display data for one product row in the wishlist and exposes it through the
 * WishListItemUI contract. Nearly every field is read-only. The five ExpandState properties are
 * vars, so a card listener can record expand or collapse changes on the existing instance. The
 * row's list identity comes from its product id. Its view type is one value shared by every
 * instance of this class.
 */
package app.wishlist

import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.HazardousGoodInformation
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.WishListItemUI
import de.quatadex.app.presentation.ui.custom.ProductInfoCard
import app.cart.request.ShoppingCartApiRequest

data class WishlistItemUIModel(
    val wishlistId: String,
    val id: String,
    val carId: String?,
    val productId: String,
    val productName: String,
    val productImageUrl: String?,
    val skuNumber: String,
    val groupName: String,
    val brandName: String,
    val showBrandName: Boolean,
    val brandUrl: String,
    val showBrandImage: Boolean,
    val setProductsItems: List<Product.ElreVex>,
    val partsListItems: List<Product.ElreVex>,
    val productPrice: String,
    val productPriceGross: String,
    val showNetPriceLabel: Boolean,
    val showGrossPrice: Boolean,
    val rrpPrice: String,
    val showRrpPrice: Boolean,
    val riskyGoodsPrice: String,
    val bulkyGoodsPrice: String,
    val exchangePrice: String,
    val depositPrice: String,
    val discount: String,
    val showDiscount: Boolean,
    val showAddedDate: Boolean,
    val dateAdded: String,
    val productAvailability: Availability,
    val isProductAvailable: Boolean,
    val quantitySpinner: MutableList<String>,
    val selectedQuantitySpinnerPosition: Int,
    val availabilityChangeStatus: AvailabilityChangesStatus,
    val showAvailabilityChangeStatus: Boolean,
    val addCartState: ShoppingCartApiRequest.CartRelayEvent,
    val productIsHazardousGood: Boolean,
    val productHazardousGoodInformation: HazardousGoodInformation?,
    val productSafetyDataDocuments: List<Product.Document>,
    var bulkyGoodsState: ProductInfoCard.ExpandState,
    var depositState: ProductInfoCard.ExpandState,
    var exchangeGoodsState: ProductInfoCard.ExpandState,
    var dangerousGoodsSurchargeState: ProductInfoCard.ExpandState,
    var dangerousGoodsRegulationState: ProductInfoCard.ExpandState,
    val genArt: Int?
) : WishListItemUI {
    override val displayText: String get() {
        return this.productName
    }

    override val itemId: Long get() {
        // This id uses only productId, so it does not change when the expand states change. Those
        // vars still count in the data class hashCode. Two entries with the same productId get the
        // same id.
        return this.productId.hashCode().toLong()
    }

    override val itemViewType: Int get() {
        return viewType
    }

    companion object {
        // The companion's identity hash serves as a view type unique to this model.
        val viewType = hashCode()
    }
}
