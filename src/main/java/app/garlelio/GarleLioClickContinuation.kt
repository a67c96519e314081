/*
 * Fetches a clicked product again and emits a click action with the product and its list position
 * only if the fetch succeeds; a failed fetch emits nothing.
 */
package app.garlelio

import app.network.call.getOrNull
import de.quatadex.corex.presentation.custom.garlelio.GarleLioListViewModel

suspend fun garleLioClickContinuation(
    viewModel: GarleLioListViewModel,
    productSkuCode: String,
    productCode: String,
    position: Int
) {
    viewModel.getProductUseCase.getProduct(productSkuCode, productCode, refresh = true)
        .getOrNull()?.let { product ->
            viewModel.emitAction(
                GarleLioClickedAction(
                    position = position,
                    product = product
                )
            )
        }
}
