package app.cart.mapping

import app.lastseen.UpdateLastSeenProductsWithDiscountUseCase
import resources.ResourceProvider

/** What the cart view model maps its rows with: the row mapper and the texts. */
class ProductCartItemDependencies(
    mapper: ProductCartItemMapper,
    val resourceProvider: ResourceProvider,
    val updateLastSeenProductsWithDiscountUseCase: UpdateLastSeenProductsWithDiscountUseCase
) {
    val productUiModelMapper: ProductCartItemMapper = mapper
}
