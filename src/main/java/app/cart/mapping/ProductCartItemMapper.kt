/*
 * Copies ids, names and amounts from a cart entry and its product into one row model. The
 * hazardous-goods card and the row menu come from the two injected mappers.
 */
package app.cart.mapping

import app.cart3.ProductCartItemUiModel
import de.quatadex.app.domain.models.isDropShipment
import de.quatadex.app.domain.models.refactor.cart.ProductCart

/** One cart entry with its product as the row model the B2B and B2C rows share. */
class ProductCartItemMapper(
    private val infoMapper: ProductCartInfoMapper,
    private val cartMenuMapper: ProductCartMenuMapper
) {

    /**
     * Bundled products are joined as amount and name, so two set items give "2x Filter, 1x Seal".
     * No set items give null, not an empty string. The shown SKU falls back to sku when displaySku
     * is null.
     */
    fun map(productCart: ProductCart): ProductCartItemUiModel {
        val product = productCart.product
        return ProductCartItemUiModel(
            productId = product.id,
            cartItemId = productCart.cartItem.id,
            carId = productCart.carId,
            sku = product.displaySku ?: product.sku,
            name = product.name,
            brand = product.brand?.name,
            image = product.getThumbnailImage(),
            bundledProducts = product.setProductsItems
                .joinToString(", ") { "${it.amount}x ${it.genartName}" }
                .ifEmpty { null },
            additionalInfo = product.additionalInfoText,
            amount = productCart.cartItem.amount.toString(),
            isInWishlist = productCart.isInWishlist,
            // Entries outside a car group are universal.
            isUniversal = productCart.carId.isEmpty(),
            hazardousGoodsList = infoMapper.map(product),
            listOfMenuOptions = cartMenuMapper.map(productCart.isInWishlist),
            isDropshippingProduct = product.isDropShipment()
        )
    }
}
