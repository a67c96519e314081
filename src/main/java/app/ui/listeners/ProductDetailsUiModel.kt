/*
 * Holds what the product details screen displays for one product, built on ProductBaseUiModel.
 * Garage compatibility is fixed at construction. The quantity pair stays mutable, and
 * updateQuantity both changes it and passes the new quantity to setAvailability.
 */
package app.ui.listeners

import app.energy.EnergyAttrGroupUiModel
import de.quatadex.app.CartEntryParcel
import de.quatadex.app.domain.models.GarageEntry
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.ProductBaseUiModel
import pricing.ui.Lowest30DayPriceUiModel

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
     * A universal product counts as compatible even without a garage entry. Otherwise the entry's
     * carId must appear in compatibleCarIds. The value is computed once, so a later garage change
     * needs a new model.
     */
    val compatibleWithGarage: Boolean =
        if (product.isUniversal) true
        else if (currentGarageEntry == null) false
        else product.compatibleCarIds.contains(currentGarageEntry.carId)

    fun updateQuantity(quantity: Int) {
        // Keeps the first element and replaces only the second. With pair (4, 1),
        // updateQuantity(3) gives (4, 3), and quantity then reads (3, 4).
        pair = Pair(pair.first, quantity)
        setAvailability(quantity)
    }

    // The names ProductDetailsFragment reads these values under.
    val garageEntry: GarageEntry? get() = currentGarageEntry
    val hasCarsInGarage: Boolean get() = hasCars
    val isCompatible: Boolean get() = compatibleWithGarage
    val isCompatibleByVin: Boolean get() = isVINSpecificProduct
    val lowestPrice: Lowest30DayPriceUiModel get() = lowest30DayPriceUiModel
    // (selected quantity, position in the list the product was opened from)
    val quantity: Pair<Int, Int> get() = pair.second to pair.first
    /**
     * Same as updateQuantity, so it also rewrites the stored pair.
     */
    fun updateAvailability(quantity: Int) = updateQuantity(quantity)
    val energyAttributeGroups: List<EnergyAttrGroupUiModel> get() = energyLabelAttrs
    val energyLabelUrl: String get() = energyLabelImage
    val isBranchAvailabilityEnabled: Boolean get() = showCheckAvailabilityInBranchesButton
    val nonTopAttributes: List<Product.Attribute> get() = nonTopAttr
}
