/*
 * Wraps a product with per-item UI state and tracks how its availability shifts as the selected
 * quantity changes. The init block seeds default, old and current availability from a quantity of
 * one, then calls setAvailability so availabilityChangesStatus is set before anything reads it.
 * Each later setAvailability call recomputes current availability for the new amount, keeps the
 * previous value in oldAvailability and classifies the difference against the default.
 */
package de.quatadex.app.domain.models

abstract class ProductBaseUiModel(
    val product: Product
) {
    var isInWishList: Boolean = false

    var defaultAvailability: Availability
    var oldAvailability: Availability
    var currentAvailability: Availability
    var selectedQuantity: Int = 1
    var count: Int = -1
    /**
     * True only for universal products whose compatible car id list is null or empty.
     */
    val isProductCompleteUniversal: Boolean = product.isUniversal && product.compatibleCarIds.isNullOrEmpty()

    lateinit var availabilityChangesStatus: AvailabilityChangesStatus

    init {
        defaultAvailability = product.getAvailabilityForAmount(1)
        oldAvailability = product.getAvailabilityForAmount(1)
        currentAvailability = product.getAvailabilityForAmount(1)
        setAvailability(1)
    }

    /**
     * Narrower than isNoStock: only NotAvailable and Available2to4Weeks count here, not their
     * limited-stock variants.
     */
    val isNotAvailable: Boolean
        get() = currentAvailability == Availability.NotAvailable || currentAvailability == Availability.Available2to4Weeks
    val isAvailable: Boolean
        get() = !isNotAvailable

    /**
     * Collects multiples of quantityAmountDefault up to count, then one open-ended entry; with
     * count 10 and a step of 4 this yields 4, 8 and 14+, and with the default count of -1 only the
     * open-ended entry.
     */
    fun getInternallyAvailableQuantities(): ArrayList<String> {
        val availableQuantities = (1..count).filter {
            it % product.quantityAmountDefault == 0
        }.map { value ->
            value.toString()
        } as ArrayList<String>
        availableQuantities.add("${product.quantityAmountDefault + count}+")
        return availableQuantities
    }

    // Stock of the last warehouse named "0"; 0 if there is none or its stock is unknown
    fun getQuantityInMainBranch(): Int {
        var stock = 0
        for (warehouseStockModel in product.warehouseStock) {
            if (warehouseStockModel.name == "0") {
                stock = warehouseStockModel.stock ?: 0
            }
        }
        return stock
    }

    /**
     * The order of cases matters: returning to the default availability wins over a stock change,
     * and a change that stays on the same side of the stock line counts only as a change of
     * delivery time.
     */
    fun isAvailabilityChanged(defaultAvailability: Availability, previousAvailability: Availability, currentAvailability: Availability ) =
        if(previousAvailability != currentAvailability){
            when{
                defaultAvailability == currentAvailability -> AvailabilityChangesStatus.BackToDefault
                ((previousAvailability.isNoStock() && !currentAvailability.isNoStock()) || (currentAvailability.isNoStock() && !previousAvailability.isNoStock())) -> AvailabilityChangesStatus.AvailabilityChanged
                else -> AvailabilityChangesStatus.TimeChanged
            }
        }else{
            AvailabilityChangesStatus.NothingChanged
        }

    private fun Availability.isNoStock() = this == Availability.NotAvailable || this == Availability.Available2to4WeeksLimitedStock || this == Availability.Available2to4Weeks || this == Availability.NotAvailableLimitedStock


    fun setAvailability(selectedQuantity: Int) {
        this.selectedQuantity = selectedQuantity
        // oldAvailability moves only when the availability really changes, so re-selecting a
        // quantity with the same availability keeps reporting the last transition rather than
        // NothingChanged.
        if (currentAvailability != product.getAvailabilityForAmount(selectedQuantity)) {
            oldAvailability = currentAvailability
            currentAvailability = product.getAvailabilityForAmount(selectedQuantity)
        }
        availabilityChangesStatus = isAvailabilityChanged(defaultAvailability, oldAvailability, currentAvailability)
    }

    fun isDisplayedAvailabilityChanged() = availabilityChangesStatus != AvailabilityChangesStatus.NothingChanged

}
