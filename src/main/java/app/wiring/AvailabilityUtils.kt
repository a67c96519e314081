/*
 * Classifies how changing a product's amount moves its availability, converts a wishlist item into
 * a domain entry, and defines which availability values count as unavailable.
 * computeAvailabilityChange looks up the availability for the product's default, current and new
 * amounts and picks one status from them. isUnavailable is the line it uses to tell an
 * availability change from a change of time only.
 */
package app.wiring

import de.quatadex.app.domain.models.Availability
import de.quatadex.app.domain.models.AvailabilityChangesStatus
import de.quatadex.app.domain.models.AvailabilityChangesStatus.AvailabilityChanged
import de.quatadex.app.domain.models.AvailabilityChangesStatus.BackToDefault
import de.quatadex.app.domain.models.AvailabilityChangesStatus.NothingChanged
import de.quatadex.app.domain.models.AvailabilityChangesStatus.TimeChanged
import de.quatadex.app.domain.models.Product
import de.quatadex.app.domain.models.WishListEntry
import de.quatadex.app.domain.models.getAvailabilityForAmount
import wishlist.model.WishlistItem

fun Product.computeAvailabilityChange(quantityAmountCurrent: Int,
                                      quantityAmountNew: Int): AvailabilityChangesStatus {
    // Despite its name, this holds the availability at the product's default amount, and it is
    // used only to detect a return to the default state.
    val currentQuantityAvailability =
        getAvailabilityForAmount(quantityAmountDefault)
    val quantityAmountNewAvailability =
        getAvailabilityForAmount(quantityAmountNew)
    val quantityAmountCurrentAvailability =
        getAvailabilityForAmount(quantityAmountCurrent)

    // Branch order matters. An unchanged availability wins over everything else, so if current and
    // new share the default's availability the result is NothingChanged, not BackToDefault.
    return when {
        quantityAmountCurrentAvailability == quantityAmountNewAvailability -> NothingChanged
        currentQuantityAvailability == quantityAmountNewAvailability -> BackToDefault
        // Together with the next branch, any move where exactly one side is unavailable gives
        // AvailabilityChanged. For example, current at NotAvailable and new at a value outside
        // that set, different from the default's, reaches this branch.
        quantityAmountCurrentAvailability.isUnavailable() && !quantityAmountNewAvailability.isUnavailable() -> AvailabilityChanged
        quantityAmountNewAvailability.isUnavailable() && !quantityAmountCurrentAvailability.isUnavailable() -> AvailabilityChanged
        else -> TimeChanged
    }

}

/**
 * Copies the item's fields one to one, and the new entry always starts with viewed set to false.
 */
fun WishlistItem.toWishListEntry(): WishListEntry {
   return WishListEntry(
        productId = productId,
        carId = carId,
        groupType = belongingGroup.groupType.value,
        groupTitle = belongingGroup.name,
        amount = quantity,
        addedDate = addedDate,
        viewed = false
    )
}

/**
 * Returns true for exactly the four listed values, so Available2to4Weeks and its limited-stock
 * variant also count as unavailable here.
 */
fun Availability.isUnavailable(): Boolean =
    when (this) {
        Availability.Available2to4Weeks,
        Availability.NotAvailable,
        Availability.NotAvailableLimitedStock,
        Availability.Available2to4WeeksLimitedStock -> true
        else -> false
    }
