/*
 * Adds a listed product to the cart as a suspending sequence. It marks the product's state in the
 * view model, fetches the full product again and passes it to the add-to-cart use case. It then
 * moves the state along according to the call result. Every state update is keyed by the product
 * id, and the view model supplies each use case.
 */
package app.garlelio

import app.network.call.CallResult
import app.network.call.getOrNull
import garlelio.AddToCartState
import garlelio.GarleLioUiModel
import de.quatadex.corex.presentation.custom.garlelio.GarleLioListViewModel
import kotlinx.coroutines.delay

suspend fun addToCartContinuation(product: GarleLioUiModel, viewModel: GarleLioListViewModel) {

    // The same product id serves as both the state key and the code used to fetch the product.
    val productSkuCode = product.productId
    val productCode = product.productId
    val carServiceCode = product.carId
    // An amount of "3" gives 3, while blank or non-numeric text gives 1.
    val quantity = product.selectedAmount.toIntOrNull() ?: 1
    viewModel.setProductPrice(productSkuCode, AddToCartState.AddedState())
    val selectedProduct =
        viewModel.getProductUseCase.getProduct(
            productCode,
            carServiceCode,
            refresh = true
        )
            .getOrNull() ?: return

    when (viewModel.addProductToCartUseCase.execute(
        product = selectedProduct,
        productQuantity = quantity,
        selectedCarId = carServiceCode,
        variantId = "PDP"
    )) {
        is CallResult.Success -> {

            viewModel.setProductPrice(productSkuCode, AddToCartState.InProgressState())
            // Tracking runs only after this 2000 ms pause, so cancelling the coroutine during the
            // pause skips tracking.
            delay(2000)
            viewModel.setProductPrice(productSkuCode, AddToCartState.UnavailableState())

            viewModel.trackAddToCartUseCase.execute(
                productCode,
                carServiceCode,
                quantity
            )
        }
        is CallResult.Failure -> {
            viewModel.setProductPrice(productSkuCode, AddToCartState.UnavailableState())
        }
    }

}
