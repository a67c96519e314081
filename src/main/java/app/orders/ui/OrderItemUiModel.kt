/*
 * Holds one order line as display-ready strings plus its view type. Value-style equals, hashCode
 * and toString are written out by hand, and the item id is derived from the hash.
 */
package app.orders.ui

import adapter.ItemViewType
import orderdetails.OrderDisplayItem

class OrderItemUiModel(
    override val viewType: ItemViewType,
    val image: String,
    val articleName: String,
    val quantity: String,
    val sku: String,
    val grossPrice: String,
    val netPrice: String
) : OrderDisplayItem {
    /**
     * This is computed once at construction. It still sees every field, because constructor
     * properties are assigned before body initializers run. Equal models share an id, but unequal
     * ones can collide.
     */
    override val itemId = hashCode().toString()

    /**
     * Two models are equal only when all seven properties match, compared in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItemUiModel) return false

        if (viewType != other.viewType) return false
        if (image != other.image) return false
        if (articleName != other.articleName) return false
        if (quantity != other.quantity) return false
        if (sku != other.sku) return false
        if (grossPrice != other.grossPrice) return false
        if (netPrice != other.netPrice) return false

        return true
    }

    /**
     * Folds each property's hash with multiplier 31, so it agrees with equals. For example, hashes
     * v and i for the first two fields give 31*v + i after the image step.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + articleName.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + grossPrice.hashCode()
        result = 31 * result + netPrice.hashCode()
        return result
    }

    override fun toString(): String =
        "OrderItemUiModel(viewType=$viewType, image=$image, articleName=$articleName, quantity=$quantity, " +
            "sku=$sku, grossPrice=$grossPrice, netPrice=$netPrice)"
}
