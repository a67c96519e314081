/*
 * Forwards a wishlist quantity change for one product to the view model's price repository, using
 * the customer id held in the view model's customer data.
 */
package app.ui.listeners

import de.quatadex.app.domain.models.Product
import de.quatadex.app.features.catalog.ui.productdetails.ProductDetailsViewModel

class UpdateWishlistAmount(
    private val viewModel: ProductDetailsViewModel,
    private val product: Product,
    private val quantity: Int
) {

    suspend operator fun invoke() {
        viewModel.productPriceRepository.updateWishlistAmount(
            product = product,
            quantity = quantity,
            customerId = viewModel.customerData.customerId
        )
    }
}
