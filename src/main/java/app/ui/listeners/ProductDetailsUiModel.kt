package app.ui.listeners

import app.energy.EnergyAttrGroupUiModel
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductBaseUiModel
import pricing.ui.Lowest30DayPriceUiModel

/**
 * updateQuantity keeps the selected quantity in the second value of pair.
 */
data class ProductDetailsUiModel(
    val mProduct: Product,
    val cartEntry: CartEntryParcel?,
    val currentGarageEntry: GarageEntry?,
    var pair: Pair<Int, Int>,
    val isB2BUser: Boolean,
    val hasCars: Boolean,
    val isVINSpecificProduct: Boolean,
    val nonTopAttr: List<Product.Attribute>,
    val energyLabelAttrs: List<EnergyAttrGroupUiModel>,
    val energyLabelImage: String,
    val showCheckAvailabilityInBranchesButton: Boolean,
    val lowest30DayPriceUiModel: Lowest30DayPriceUiModel
) : ProductBaseUiModel(mProduct) {

    init {
        cartEntry?.amount
        currentGarageEntry?.displayText
    }

    /**
     * Universal products always count as compatible. Otherwise a current garage car is needed, and
     * its id must be in the product's compatible list.
     */
    val compatibleWithGarage: Boolean =
        if (product.isUniversal) true
        else if (currentGarageEntry == null) false
        else product.compatibleCarIds.contains(currentGarageEntry.carId)

    /**
     * Only the second value of pair is replaced, and availability is then recalculated for the new
     * quantity.
     */
    fun updateQuantity(quantity: Int) {
        pair = Pair(pair.first, quantity)
        setAvailability(quantity)
    }
}
