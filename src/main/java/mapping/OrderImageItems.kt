package mapping

import adapter.AdapterItem
import app.click.OrderUiModel
import productimages.ProductImageUiModel
import productimages.ProductRestOfImagesUiModel

/**
 * The image row of an order: as many product images as fit (imageLimit); when there are more,
 * the last slot shows how many are left.
 */
fun buildItems(order: OrderUiModel): List<AdapterItem> {
    val limit = order.imageLimit.toInt()
    if (order.images.size <= limit) return order.images.map { ProductImageUiModel(image = it) }
    val shown = (limit - 1).coerceAtLeast(0)
    return order.images.take(shown).map { ProductImageUiModel(image = it) } +
        ProductRestOfImagesUiModel(count = order.images.size - shown)
}
