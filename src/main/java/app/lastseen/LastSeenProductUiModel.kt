package app.lastseen

import app.ui.selection.SelectableItem
import de.quatadex.app.domain.models.Product
import productitem.PriceTexts

/** A last-seen product row of the product details screen. */
data class LastSeenProductUiModel(
    val product: Product,
    val isB2b: Boolean,
    val isInWishList: Boolean,
    val position: Int,
    val prices: PriceTexts,
) : SelectableItem {
    override val itemId: Long get() = product.id.hashCode().toLong()
}

/** The name the product details callbacks use for a last-seen row. */
typealias LastSeenItem = LastSeenProductUiModel
