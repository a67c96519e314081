/*
 * Holds all that one product row needs: the product, the current garage entry, user flags, tax,
 * lowest-price data and the expand state of five info cards. The val fields are fixed at creation.
 * The var fields (cart click, cart request state, card states) are changed in place by the list,
 * and as this is a data class they take part in equals and hashCode. The secondary constructor
 * leaves every var at its default.
 */
package app.productlist

import app.ui.selection.SelectableItem
import app.cart.request.ShoppingCartApiRequest as CartRelay
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductBaseUiModel
import de.quatadex.app.domain.models.refactor.Tax
import de.quatadex.app.presentation.ui.custom.ProductInfoCard
import app.energy.EnergyAttrGroupUiModel
import pricing.ui.Lowest30DayPriceUiModel

data class ProductListItemUiModel(
    val mProduct: Product,
    val currentGarageEntry: GarageEntry?,
    val hasCars: Boolean,
    var cartButtonWasClicked: Boolean = false,
    var requestState: CartRelay.CartRelayEvent = CartRelay.CartRelayEvent.Synced,
    val isB2BUser: Boolean,
    val isVINSpecificProduct: Boolean,
    val energyLabelAttrs: List<EnergyAttrGroupUiModel>,
    var bulkyGoodsState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var depositState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var exchangeGoodsState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var dangerousGoodsSurchargeState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    var dangerousGoodsRegulationState: ProductInfoCard.ExpandState = ProductInfoCard.ExpandState.COLLAPSED,
    val tax: Tax?,
    val lowest30DayPriceUiModel: Lowest30DayPriceUiModel,
) : ProductBaseUiModel(product = mProduct), SelectableItem {
    /**
     * This is read from the product passed to the base class, so two rows for the same product
     * share an itemId.
     */
    override val itemId = product.itemId

    /** The page loader's order: the other states start at their defaults. */
    constructor(
        product: Product,
        garageEntry: GarageEntry?,
        hasCars: Boolean,
        isB2BUser: Boolean,
        isVINSpecificProduct: Boolean,
        energyLabelAttrs: List<EnergyAttrGroupUiModel>,
        tax: Tax?,
        lowest30DayPriceUiModel: Lowest30DayPriceUiModel,
    ) : this(
        mProduct = product, currentGarageEntry = garageEntry, hasCars = hasCars, isB2BUser = isB2BUser,
        isVINSpecificProduct = isVINSpecificProduct, energyLabelAttrs = energyLabelAttrs, tax = tax,
        lowest30DayPriceUiModel = lowest30DayPriceUiModel,
    )

    /**
     * The value is discarded; the read only runs whatever the getter does, and it runs at
     * construction.
     */
    init {
        product.displayText
    }

    /**
     * This is computed once at construction. A universal product gives true; otherwise no garage
     * entry gives false, and an entry with carId "C1" gives true only if compatibleCarIds contains
     * "C1".
     */
    val isCompatibleWithCar: Boolean =
        product.isUniversal ||
                currentGarageEntry?.let { product.compatibleCarIds.contains(it.carId) } ?: false
}
